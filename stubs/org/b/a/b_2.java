package org.b.a;

import java.util.Locale;
import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;

/**
 * Short name of Joda-Time's DateTime (org.joda.time.DateTime). The real class is final, so this
 * one is a BaseDateTime of its own (through org.b.a.a.b_2) that hands each call on to a real
 * DateTime of the same instant and chronology.
 */
public class b_2 extends org.b.a.a.b_2 {
    /** DateTime(): now, default zone. */
    public b_2() {
        super(System.currentTimeMillis(), (Chronology) null);
    }

    /** DateTime(long): the instant in milliseconds, default zone. */
    public b_2(long millis) {
        super(millis, (Chronology) null);
    }

    /** DateTime(Object): an ISO string, Date, Calendar, Long or ReadableInstant, default zone. */
    public b_2(Object instant) {
        super(instant, (Chronology) null);
    }

    private b_2(DateTime real) {
        super(real.getMillis(), real.getChronology());
    }

    /** now() */
    public static b_2 a() {
        return new b_2(DateTime.now());
    }

    /** getMillis() */
    public long c() {
        return getMillis();
    }

    /** getHourOfDay() */
    public int i() {
        return getHourOfDay();
    }

    /** isBeforeNow() */
    public boolean l() {
        return isBeforeNow();
    }

    /** minusDays(days) */
    public b_2 a(int days) {
        return new b_2(toDateTime().minusDays(days));
    }

    /** withTimeAtStartOfDay() */
    public b_2 B_() {
        return new b_2(toDateTime().withTimeAtStartOfDay());
    }

    /** compareTo(other) */
    public int b(ReadableInstant other) {
        return compareTo(other);
    }

    /** toString(pattern) */
    public String a(String pattern) {
        return toString(pattern);
    }

    /** toString(pattern, locale) */
    public String a(String pattern, Locale locale) {
        return toString(pattern, locale);
    }
}
