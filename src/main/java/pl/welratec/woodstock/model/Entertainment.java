/*
 * Entertainment record that Firebase deserializes through the @PropertyName mappings and that is
 * then stored in Realm. Its relations arrive in the @Ignore maps, which Realm does not persist.
 * copyToRealmOrUpdate turns those maps into the Realm lists, writes the object and adds an
 * EntertainmentDate row for each session start date not yet stored. deleteRelations removes the
 * child objects, and equals compares a stored object with a freshly deserialized one by reading
 * the argument's maps rather than its lists.
 */
package pl.welratec.woodstock.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.welratec.woodstock.core.util.CollectionUtils;

/**
 * Represent Entertainment
 */
@SuppressWarnings("unused")
@RealmClass
public class Entertainment implements Syncable {
    /**
     * Primary key, so copyToRealmOrUpdate replaces an existing row with the same id instead of
     * adding a second one.
     */
    @PrimaryKey
    String id;
    EntertainmentName name;
    String image;
    @PropertyName("youtube_id")
    public String youtubeId;
    @PropertyName("youtube_image")
    public String youtubeImage;
    @PropertyName("artist")
    boolean isArtist;
    String place;

    /**
     * Persisted relation lists; they stay empty until copyToRealmOrUpdate fills them from the
     * Firebase maps below.
     */
    RealmList<ExternalUrl> externalUrls;
    RealmList<EntertainmentGenre> entertainmentHasGenre;
    RealmList<Session> sessions;
    RealmList<EntertainmentTag> entertainmentHasTag;

    // Firebase
    @PropertyName("updated_at")
    public long updatedAt;
    /**
     * Only the values are used; the keys are dropped when the values are appended to externalUrls.
     */
    @Ignore
    @PropertyName("external_urls")
    public Map<String, ExternalUrl> firebaseExternalUrls;
    /**
     * Only the keys matter: each key is a genre id, and the Boolean values are never read.
     */
    @Ignore
    @PropertyName("genres")
    public Map<String, Boolean> firebaseGenres;
    @Ignore
    @PropertyName("sessions")
    public Map<String, Session> firebaseSessions;


    /**
     * Same shape as firebaseGenres: the keys are tag ids and the values are ignored.
     */
    @Ignore
    @PropertyName("tags")
    public Map<String, Boolean> firebaseTags;

    boolean canceled;
    boolean removed;
    Description description;

    /**
     * Every list and map starts empty, so the conversion and comparison code can iterate them
     * without null checks when no entries are set.
     */
    public Entertainment() {
        externalUrls = new RealmList<>();
        entertainmentHasGenre = new RealmList<>();
        sessions = new RealmList<>();
        entertainmentHasTag = new RealmList<>();
        firebaseExternalUrls = new HashMap<>();
        firebaseGenres = new HashMap<>();
        firebaseSessions = new HashMap<>();
        firebaseTags = new HashMap<>();
    }

    public Entertainment(String id) {
        this();
        this.id = id;
    }

    /**
     * Must run inside a Realm write transaction. The lists are filled before the write because
     * Realm copies them along with the object. The passed object itself stays unmanaged, so the
     * loop below reads its local sessions list.
     */
    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        // Compute relations
        externalUrls.addAll(firebaseExternalUrls.values());
        // Each genre key becomes one EntertainmentGenre built from that id; keys "a" and "b" give
        // two link objects.
        entertainmentHasGenre.addAll(Stream.of(firebaseGenres.keySet()).map(EntertainmentGenre::new).collect(Collectors.toList()));
        sessions.addAll(firebaseSessions.values());
        entertainmentHasTag.addAll(Stream.of(firebaseTags.keySet()).map(EntertainmentTag::new).collect(Collectors.toList()));

        // Create entertainment object
        realm.copyToRealmOrUpdate(this);

        // Keeps one EntertainmentDate per pair of entertainment id and start date: it looks for a
        // matching row first and creates one only when none exists, so saving the same sessions
        // again adds no duplicate rows.
        for (Session session : sessions) {
            EntertainmentDate entertainmentDate = realm.where(EntertainmentDate.class)
                    .equalTo("entertainmentId", getId())
                    .equalTo("date", session.getStartDate()).findFirst();

            if (entertainmentDate == null) {
                entertainmentDate = new EntertainmentDate();
                entertainmentDate.setEntertainmentId(getId());
                entertainmentDate.setDate(session.getStartDate());
                // copyToRealm is enough here because this branch runs only when no matching row
                // was found.
                realm.copyToRealm(entertainmentDate);
            }
        }
    }

    /**
     * Must run on a managed instance inside a write transaction. The null checks skip a missing
     * name or description, and the list calls delete every linked element.
     */
    @Override
    public void deleteRelations() {
        if (getName() != null) {
            RealmObject.deleteFromRealm(getName());
        }
        if (getDescription() != null) {
            RealmObject.deleteFromRealm(getDescription());
        }
        getExternalUrls().deleteAllFromRealm();
        getEntertainmentHasGenre().deleteAllFromRealm();
        getSessions().deleteAllFromRealm();
        getEntertainmentHasTag().deleteAllFromRealm();
    }

    /**
     * Scalar fields use null-safe equality, while updatedAt and removed are not compared. The
     * relation checks read the argument's Firebase maps, not its Realm lists, so the argument is
     * expected to be a deserialized object with its maps filled.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;

        Entertainment that = (Entertainment) object;

        if (isArtist() != that.isArtist()) return false;
        if (isCanceled() != that.isCanceled()) return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getPlace() != null ? !getPlace().equals(that.getPlace()) : that.getPlace() != null)
            return false;
        if (getYoutubeId() != null ? !getYoutubeId().equals(that.getYoutubeId()) : that.getYoutubeId() != null)
            return false;
        if (getYoutubeImage() != null ? !getYoutubeImage().equals(that.getYoutubeImage()) : that.getYoutubeImage() != null)
            return false;
        if (!CollectionUtils.sameElements(getExternalUrls(), new ArrayList<>(that.firebaseExternalUrls.values())))
            return false;
        if (!CollectionUtils.sameElements(getSessions(), new ArrayList<>(that.firebaseSessions.values())))
            return false;
        // Genres and tags are compared by id: this side's link objects are mapped to their ids and
        // matched against the other side's map keys.
        if (!CollectionUtils.sameElements(Stream.of(getEntertainmentHasGenre()).map(EntertainmentGenre::getGenreId).collect(Collectors.toList()), new ArrayList<>(that.firebaseGenres.keySet())))
            return false;
        if (!CollectionUtils.sameElements(Stream.of(getEntertainmentHasTag()).map(EntertainmentTag::getTagId).collect(Collectors.toList()), new ArrayList<>(that.firebaseTags.keySet())))
            return false;

        return true;
    }

    public Description getDescription() {
        return description;
    }

    public RealmList<EntertainmentGenre> getEntertainmentHasGenre() {
        return entertainmentHasGenre;
    }

    public RealmList<EntertainmentTag> getEntertainmentHasTag() {
        return entertainmentHasTag;
    }

    public RealmList<ExternalUrl> getExternalUrls() {
        return externalUrls;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public EntertainmentName getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public RealmList<Session> getSessions() {
        return sessions;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getYoutubeImage() {
        return youtubeImage;
    }

    public boolean isArtist() {
        return isArtist;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }
}
