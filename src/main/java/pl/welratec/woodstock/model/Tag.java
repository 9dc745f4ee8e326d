/*
 * Realm row for a tag, filled from a Firebase child by FirebaseSyncManager, which sets the id from
 * the child key, compares updatedAt with the node's last sync and calls deleteRelations before a
 * row is replaced or removed.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A tag that entertainments point at through EntertainmentTag rows; only its name is shown.
 */
@SuppressWarnings("unused")
@RealmClass
public class Tag implements Syncable {
    @PrimaryKey
    String id;
    LocalizedName name;
    int position;
    boolean removed;

    /**
     * Firebase reads and writes this value under the key updated_at.
     */
    @PropertyName("updated_at")
    public long updatedAt;

    public Tag() {
    }

    public Tag(String id) {
        this.id = id;
    }

    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        realm.copyToRealmOrUpdate(this);
    }

    /**
     * Deletes the owned localized name, so replacing or removing the tag leaves no orphan name
     * row.
     */
    @Override
    public void deleteRelations() {
        if (getName() != null) {
            RealmObject.deleteFromRealm(getName());
        }
    }

    @Override
    public String getId() {
        return id;
    }

    public LocalizedName getName() {
        return name;
    }

    public int getPosition() {
        return position;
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
