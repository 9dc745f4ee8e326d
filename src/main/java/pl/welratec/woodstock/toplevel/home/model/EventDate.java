/*
 * Wraps a date text that is parsed once in the constructor into a Joda DateTime. Ordering and the
 * weekday name use the parsed instant as it is. The day and month texts come from a copy moved
 * back one day during early-morning hours. Equality needs both the instant and the original text
 * to match.
 */
package pl.welratec.woodstock.toplevel.home.model;

import pl.welratec.woodstock.App;
import org.joda.time.DateTime;

public class EventDate implements Comparable {

    private final String label;
    private final DateTime dateTime;

    /**
     * Joda parses the String with its default conversion, so an unparseable label throws
     * IllegalArgumentException here rather than in a later formatting call.
     */
    public EventDate(String label) {
        this.label = label;
        this.dateTime = new DateTime(label);
    }

    /**
     * Returns dateTime moved by minusDays(1) whenever getHourOfDay() is in 0..6, and the unshifted value otherwise;
     * monthDay and dayOfMonth format this result, while weekdayName and ordering use dateTime as
     * parsed.
     */
    private DateTime shiftedDate() {
        DateTime date = dateTime;
        int dayOfWeek = date.getHourOfDay();
        // For example, 02:30 on day 5 gives dayOfMonth "4", while 07:00 on day 5 stays "5".
        if (dayOfWeek >= 0 && dayOfWeek <= 6) {
            return date.minusDays(1);
        }
        return date;
    }

    /**
     * Orders by instant alone, so two dates with the same instant but different labels compare as
     * 0 while equals returns false.
     */
    public int compareWith(EventDate o) {
        return dateTime.compareTo(o.dateTime);
    }

    public String monthDay() {
        return shiftedDate().toString("d.MM");
    }

    public String dayOfMonth() {
        return shiftedDate().toString("d");
    }

    public String weekdayName() {
        // Uses the locale of the app's current resource configuration, so the same instant can
        // give different weekday text after a language change.
        return dateTime.toString("EEEE", App.appContext.getResources().getConfiguration().locale);
    }

    @Override
    public int compareTo(Object o) { return compareWith((EventDate) o); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventDate date = (EventDate) o;

        if (!dateTime.equals(date.dateTime)) return false;
        return label != null ? label.equals(date.label) : date.label == null;

    }

    @Override
    public int hashCode() {
        int result = dateTime.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }
}
