package org.b.a.a;

import java.util.Date;
import org.joda.time.Chronology;
import org.joda.time.base.BaseDateTime;

/**
 * Short name of Joda-Time's base date-time class (org.joda.time.base.BaseDateTime), the supertype
 * of org.b.a.b_2 (DateTime).
 */
public abstract class b_2 extends BaseDateTime {
    protected b_2(long millis, Chronology chronology) {
        super(millis, chronology);
    }

    protected b_2(Object instant, Chronology chronology) {
        super(instant, chronology);
    }

    /** toDate() */
    public Date k() {
        return toDate();
    }
}
