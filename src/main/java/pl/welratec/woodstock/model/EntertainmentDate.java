package pl.welratec.woodstock.model;

import io.realm.Realm;
import io.realm.annotations.RealmClass;

/**
 * The user's state of one session start of an entertainment: favourite, going and the id of the
 * scheduled reminder job. Rows are made on the device when entertainments are synced and are never
 * synced back, so they keep their state across syncs. The id is "entertainmentId:date".
 */
@SuppressWarnings("unused")
@RealmClass
public class EntertainmentDate implements Syncable {
    String entertainmentId;
    /**
     * The session's start_date string exactly as Firebase holds it.
     */
    String date;
    boolean favourite;
    boolean going;
    /**
     * -1 while no reminder is scheduled.
     */
    int jobId;

    public EntertainmentDate() {
        // Set here so every new row starts with no reminder; the int default would be 0.
        jobId = -1;
    }

    /**
     * Writes a new row, or the state of this one onto the stored row of the same entertainment
     * and date.
     */
    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        // Matched on entertainment and date; only the first match is updated.
        EntertainmentDate stored = realm.where(EntertainmentDate.class)
                .equalTo("entertainmentId", entertainmentId)
                .equalTo("date", date).findFirst();
        if (stored == null) {
            // copyToRealm and the setters below need an open write transaction, which the caller
            // must hold.
            realm.copyToRealm(this);
        } else {
            // Only the user state is copied; entertainmentId and date already match.
            stored.setFavourite(favourite);
            stored.setGoing(going);
            stored.setJobId(jobId);
        }
    }

    /**
     * A date owns no other objects.
     */
    @Override
    public void deleteRelations() {
    }

    @Override
    public String getId() {
        // E.g. "a1" and date "x:y" give "a1:x:y". A null date gives the text "null", which setId
        // reads back as the date "null".
        return entertainmentId + ":" + date;
    }

    /**
     * Splits at the first colon, since the date itself holds colons.
     */
    @Override
    public void setId(String id) {
        int split = id.indexOf(':');
        // With no colon the whole string is the entertainment id and date is null. An
        // entertainment id holding a colon would be split inside it.
        entertainmentId = split < 0 ? id : id.substring(0, split);
        date = split < 0 ? null : id.substring(split + 1);
    }

    @Override
    public long getUpdatedAt() {
        // Constant: rows carry no update time and are never marked removed.
        return 0;
    }

    @Override
    public boolean isRemoved() {
        return false;
    }

    public String getEntertainmentId() {
        return entertainmentId;
    }

    public void setEntertainmentId(String entertainmentId) {
        this.entertainmentId = entertainmentId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isGoing() {
        return going;
    }

    public void setGoing(boolean going) {
        this.going = going;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
