/*
 * Represents a simple synced entity (an id plus a localized name and the Syncable removed and
 * updated_at fields) that is saved to Realm as it stands. Unlike Genre and InfoItem, equality
 * looks only at the id, so two versions of the same entity compare equal whatever their content.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.NamedItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Named entity synced from Firebase and stored in Realm; its name is its only owned child object.
 */
public class NamedItem
        implements NamedItemRealmProxyInterface, Syncable {
    String id;
    LocalizedName name;
    boolean removed;

    /**
     * Set from the updated_at key and exposed through getUpdatedAt.
     */
    @PropertyName("updated_at")
    public long updatedAt;

    /**
     * Leaves id null; the id constructor or setId fills it.
     */
    public NamedItem() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public NamedItem(String id) {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
    }

    /**
     * No conversion step is needed before saving, unlike Genre's link rows.
     */
    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        realm.copyToRealmOrUpdate(this);
    }

    @Override
    public void deleteRelations() {
        // Removes only the name child; the item row itself is not removed here.
        if (realmGet$name() != null) RealmObject.deleteFromRealm(realmGet$name());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The getClass check makes a Realm proxy unequal to an unmanaged NamedItem even when the
        // ids match.
        if (getClass() != o.getClass()) {
            return false;
        }
        NamedItem other = (NamedItem) o;
        if (realmGet$id() != null) {
            if (!realmGet$id().equals(other.realmGet$id())) {
                return false;
            }
        } else if (other.realmGet$id() != null) {
            return false;
        }
        // name, removed and updatedAt are not compared, and two items with null ids are equal.
        return true;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public LocalizedName getName() {
        return realmGet$name();
    }

    @Override
    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Override
    public boolean isRemoved() {
        return realmGet$removed();
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public LocalizedName realmGet$name() {
        return this.name;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(LocalizedName name) {
        this.name = name;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * The only setter for the name; it replaces the reference without deleting the previous
     * LocalizedName.
     */
    public void setName(LocalizedName name) {
        realmSet$name(name);
    }
}
