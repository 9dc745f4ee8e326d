/*
 * Time slot held in an Entertainment's sessions list and stored in Realm. Its dates map from the
 * Firebase keys "start_date" and "end_date" and are kept as strings. equals matches duration, end
 * date and start date null-safely.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@SuppressWarnings("unused")
@RealmClass
public class Session implements RealmModel {
    /**
     * A boxed Long, so a missing duration stays null, a case that equals handles.
     */
    Long duration;

    @PropertyName("start_date")
    public String startDate;

    @PropertyName("end_date")
    public String endDate;

    public Session() {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;

        Session session = (Session) object;

        if (getDuration() != null ? !getDuration().equals(session.getDuration()) : session.getDuration() != null) return false;
        if (getEndDate() != null ? !getEndDate().equals(session.getEndDate()) : session.getEndDate() != null) return false;
        if (getStartDate() != null ? !getStartDate().equals(session.getStartDate()) : session.getStartDate() != null) return false;

        return true;
    }

    public Long getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }
}
