package pl.welratec.woodstock.toplevel.home.model;

import pl.welratec.woodstock.App;

public class EventDate implements Comparable {

    private final String label;
    private final org.b.a.b_2 dateTime;

    public EventDate(String label) {
        this.label = label;
        this.dateTime = new org.b.a.b_2(label);
    }

    /**
     * Returns dateTime moved by a(1) whenever i() is in 0..6, and the unshifted value otherwise;
     * monthDay and dayOfMonth format this result, while weekdayName and ordering use dateTime as
     * parsed.
     */
    private org.b.a.b_2 shiftedDate() {
        org.b.a.b_2 date = dateTime;
        int dayOfWeek = date.i();
        if (dayOfWeek >= 0 && dayOfWeek <= 6) {
            return date.a(1);
        }
        return date;
    }

    /**
     * Ordering looks only at dateTime, but equals also compares label, so two dates can compare as
     * 0 while not being equal.
     */
    public int compareWith(EventDate o) {
        return dateTime.b(o.dateTime);
    }

    public String monthDay() {
        return shiftedDate().a("d.MM");
    }

    public String dayOfMonth() {
        return shiftedDate().a("d");
    }

    public String weekdayName() {
        // Weekday names follow the locale the application resources hold at call time, so the same
        // date can print differently after a language change.
        return dateTime.a("EEEE", App.appContext.getResources().getConfiguration().locale);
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
