/*
 * Stores one synced poster under its primary key, together with the translated image it owns.
 * copyToRealmOrUpdate upserts the poster by id. deleteRelations removes the image separately.
 * Three Firebase keys written with underscores are mapped onto public fields through
 * @PropertyName, and the two reference getters read theirs through realmGet$ accessors.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A food page poster: an image per language that may refer to another item (reference_type and
 * reference_id), ordered by position.
 */
@SuppressWarnings("unused")
@RealmClass
public class Poster implements Syncable {
    @PrimaryKey
    String id;
    TranslatedImage image;
    int position;
    boolean removed;

    @PropertyName("updated_at")
    public long updatedAt;
    @PropertyName("reference_type")
    public String referenceType;
    @PropertyName("reference_id")
    public String referenceId;

    public Poster() {
    }

    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        // Overwrites a stored poster with the same id, or adds a new one.
        realm.copyToRealmOrUpdate(this);
    }

    @Override
    public void deleteRelations() {
        // The image is its own stored object, so it is deleted explicitly; deleting the poster
        // alone would leave the image in storage.
        if (getImage() != null) {
            RealmObject.deleteFromRealm(getImage());
        }
    }

    @Override
    public String getId() {
        return id;
    }

    public TranslatedImage getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }

    public String getReferenceType() {
        return realmGet$referenceType();
    }

    public String getReferenceId() {
        return realmGet$referenceId();
    }

    public String realmGet$referenceType() {
        return referenceType;
    }

    public String realmGet$referenceId() {
        return referenceId;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }
}
