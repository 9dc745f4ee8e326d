/*
 * Syncable section with an id, image, name and position, written to Realm directly and owning no
 * relations. equals compares position, id, image and name but not updatedAt or removed. It calls
 * equals on the strings without null checks, so those three fields must be non-null.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@SuppressWarnings("unused")
@RealmClass
public class Section implements Syncable {
    @PrimaryKey
    String id;
    String image;
    String name;

    @PropertyName("updated_at")
    public long updatedAt;

    boolean removed;
    int position;

    public Section() {
    }

    /**
     * Gives every string field a non-null value, which lets equals work on this placeholder;
     * position is 0.
     */
    public static Section empty(){
        Section section = new Section();
        section.setId("");
        section.image = "";
        section.name = "";
        section.position = 0;
        return section;
    }

    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        // Must run inside a write transaction; it replaces any stored section with the same id.
        realm.copyToRealmOrUpdate(this);
    }

    @Override
    public void deleteRelations() {
        // no relations
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        Section section = (Section) object;

        if (getPosition() != section.getPosition()) return false;
        if (!getId().equals(section.getId())) return false;
        if (!getImage().equals(section.getImage())) return false;
        return getName().equals(section.getName());

    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }
}
