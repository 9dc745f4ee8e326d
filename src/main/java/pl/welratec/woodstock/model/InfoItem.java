/*
 * Represents an information entry synced from Firebase and saved in Realm through the Syncable
 * calls. It owns three Realm child objects (a localized name, url and description), which
 * deleteRelations removes, and keeps icon, image and type as plain strings. isLink reads type to
 * decide whether the item acts as a link. equals compares content, so a stored item can be checked
 * against a downloaded one.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.InfoItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class InfoItem
        implements InfoItemRealmProxyInterface, Syncable {
    /**
     * Only "link" is recognised.
     */
    private static final String INFO_TYPE_LINK = "link";
    /**
     * name, url and description are separate Realm rows and are deleted together in
     * deleteRelations.
     */
    LocalizedDescription description;
    String icon;
    String id;
    String image;
    LocalizedTitle name;
    int position;
    boolean removed;
    String type;

    /**
     * Filled from the updated_at key and exposed through getUpdatedAt for Syncable.
     */
    @PropertyName("updated_at")
    public long updatedAt;

    LocalizedUrl url;

    /**
     * Sets no defaults, so every reference field starts null; the null checks in equals, isLink
     * and deleteRelations cover that.
     */
    public InfoItem() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Saves the item with whatever child objects it references; unlike Genre, no conversion step
     * runs first.
     */
    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        realm.copyToRealmOrUpdate(this);
    }


    /**
     * Each child is null-checked because any of the three may be unset; icon, image and type are
     * plain columns and go with the item row.
     */
    @Override
    public void deleteRelations() {
        if (realmGet$name() != null) {
            RealmObject.deleteFromRealm(realmGet$name());
        }
        if (realmGet$url() != null) {
            RealmObject.deleteFromRealm(realmGet$url());
        }
        if (realmGet$description() != null) {
            RealmObject.deleteFromRealm(realmGet$description());
        }
    }

    /**
     * Compares position, id, name, url, description, image, type and icon in that order and
     * returns at the first difference; updatedAt and removed are left out, so items that differ
     * only in those count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        InfoItem other = (InfoItem) o;
        if (getPosition() != other.getPosition()) {
            return false;
        }
        if (getId() != null) {
            if (!getId().equals(other.getId())) {
                return false;
            }
        } else if (other.getId() != null) {
            return false;
        }
        // Child objects are compared through their own equals, which checks the Polish text and
        // then the English text.
        if (getName() != null) {
            if (!getName().equals(other.getName())) {
                return false;
            }
        } else if (other.getName() != null) {
            return false;
        }
        if (getUrl() != null) {
            if (!getUrl().equals(other.getUrl())) {
                return false;
            }
        } else if (other.getUrl() != null) {
            return false;
        }
        if (getDescription() != null) {
            if (!getDescription().equals(other.getDescription())) {
                return false;
            }
        } else if (other.getDescription() != null) {
            return false;
        }
        if (getImage() != null) {
            if (!getImage().equals(other.getImage())) {
                return false;
            }
        } else if (other.getImage() != null) {
            return false;
        }
        if (getType() != null) {
            if (!getType().equals(other.getType())) {
                return false;
            }
        } else if (other.getType() != null) {
            return false;
        }
        // Icon is the last field, so its comparison is returned directly, and two null icons count
        // as equal.
        if (getIcon() != null) {
            return getIcon().equals(other.getIcon());
        }
        return other.getIcon() == null;
    }

    public LocalizedDescription getDescription() {
        return realmGet$description();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    public LocalizedTitle getName() {
        return realmGet$name();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public String getType() {
        return realmGet$type();
    }

    @Override
    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public LocalizedUrl getUrl() {
        return realmGet$url();
    }

    /**
     * A null type returns false instead of throwing, and the match is case-sensitive, so "Link" is
     * not a link.
     */
    public boolean isLink() {
        return (realmGet$type() != null) && (realmGet$type().equals(INFO_TYPE_LINK));
    }

    @Override
    public boolean isRemoved() {
        return realmGet$removed();
    }

    @Override
    public LocalizedDescription realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public LocalizedTitle realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public LocalizedUrl realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$description(LocalizedDescription description) {
        this.description = description;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$name(LocalizedTitle name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$url(LocalizedUrl url) {
        this.url = url;
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }
}
