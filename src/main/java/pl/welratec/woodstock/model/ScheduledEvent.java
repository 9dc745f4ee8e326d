/*
 * Holds an event time both as a Long timestamp and as an ISO date string, plus a Joda DateTime
 * parsed from that string when the object is built. Only the timestamp and the string go into a
 * Parcel, and the DateTime is parsed again when the object is read back. For that reason, the
 * write order in writeToParcel and the read order in the Parcel constructor must stay the same.
 */
package pl.welratec.woodstock.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.joda.time.DateTime;

public class ScheduledEvent implements Parcelable {

    private Long timestamp;
    private String isoDate;
    private DateTime dateTime;

    /**
     * Leaves all three fields null.
     */
    public ScheduledEvent() {
    }

    protected ScheduledEvent(Parcel in) {
        timestamp = in.readLong();
        isoDate = in.readString();
        // Parsed again from the string instead of being read, so the value takes the reading
        // process's default time zone.
        dateTime = new DateTime(isoDate);
    }

    public ScheduledEvent(Long timestamp, String isoDate) {
        this.timestamp = timestamp;
        this.isoDate = isoDate;
        this.dateTime = new DateTime(isoDate);
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getIsoDate() {
        return isoDate;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    /**
     * Android rebuilds instances from a Parcel through this creator, which calls the protected
     * Parcel constructor.
     */
    public static final Creator<ScheduledEvent> CREATOR = new Creator<ScheduledEvent>() {
        @Override
        public ScheduledEvent createFromParcel(Parcel in) {
            return new ScheduledEvent(in);
        }

        @Override
        public ScheduledEvent[] newArray(int size) {
            return new ScheduledEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduledEvent that = (ScheduledEvent) o;

        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        if (isoDate != null ? !isoDate.equals(that.isoDate) : that.isoDate != null) return false;
        return dateTime != null ? dateTime.equals(that.dateTime) : that.dateTime == null;
    }

    @Override
    public int hashCode() {
        int result = timestamp != null ? timestamp.hashCode() : 0;
        result = 31 * result + (isoDate != null ? isoDate.hashCode() : 0);
        result = 31 * result + (dateTime != null ? dateTime.hashCode() : 0);
        return result;
    }

    /**
     * Splits at each T and returns the first part, so an isoDate with no T comes back whole.
     */
    @Override
    public String toString() {
        // date part of the ISO timestamp
        return this.isoDate.split("T")[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxes the timestamp, so an instance with a null timestamp throws NullPointerException
        // here.
        dest.writeLong(timestamp);
        dest.writeString(isoDate);
    }
}
