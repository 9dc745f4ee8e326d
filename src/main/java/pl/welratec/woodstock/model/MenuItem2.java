/*
 * Stores one synced info-menu entry under its primary key and owns its localized name, description
 * and url objects. copyToRealmOrUpdate upserts the entry by id. deleteRelations removes the owned
 * objects, which the entry's own deletion leaves in place. getUpdatedAt and isRemoved supply the
 * timestamp and the removal flag that the Syncable contract asks for.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * An entry of the info menu (FAQ): a page with a title, icon and HTML description, or, with type
 * "link", a link to the localized url.
 */
@SuppressWarnings("unused")
@RealmClass
public class MenuItem2 implements Syncable {
    private static final String TYPE_LINK = "link";

    @PrimaryKey
    String id;
    LocalizedTitle name;
    LocalizedDescription description;
    String icon;
    String image;
    int position;
    boolean removed;
    String type;
    LocalizedText url;

    @PropertyName("updated_at")
    public long updatedAt;

    public MenuItem2() {
    }

    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        // Upsert keyed on the primary key: a stored row with the same id is overwritten, otherwise
        // a new row is added.
        realm.copyToRealmOrUpdate(this);
    }

    @Override
    public void deleteRelations() {
        // Each owned object is deleted one by one, since deleting the entry does not remove them.
        // The null checks skip any part this entry lacks, such as a url on a page.
        if (getName() != null) {
            RealmObject.deleteFromRealm(getName());
        }
        if (getDescription() != null) {
            RealmObject.deleteFromRealm(getDescription());
        }
        if (getUrl() != null) {
            RealmObject.deleteFromRealm(getUrl());
        }
    }

    @Override
    public String getId() {
        return id;
    }

    public LocalizedTitle getName() {
        return name;
    }

    public LocalizedDescription getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public LocalizedText getUrl() {
        return url;
    }

    /**
     * Exact match of the type; a null type is a page.
     */
    public boolean isLink() {
        // Calling equals on the constant avoids a NullPointerException when type is null.
        return TYPE_LINK.equals(type);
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
        // Set this before copyToRealmOrUpdate, because the upsert matches rows by this key.
        this.id = id;
    }
}
