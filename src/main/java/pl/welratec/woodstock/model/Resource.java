/*
 * Syncable item with an id, image, name and url that is stored in Realm as it is.
 * copyToRealmOrUpdate writes the object under its primary key, and deleteRelations has nothing to
 * remove. updatedAt comes from the Firebase key "updated_at". equals and hashCode cover the same
 * six fields (id, image, name, updatedAt, url and removed), so objects that are equal get equal
 * hash codes.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@SuppressWarnings("unused")
@RealmClass
public class Resource implements Syncable {
    @PrimaryKey
    String id;
    String image;
    String name;

    @PropertyName("updated_at")
    public long updatedAt;

    boolean removed;
    String url;

    public Resource() {
    }

    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        // Must run inside a write transaction; a stored row with the same id is overwritten.
        realm.copyToRealmOrUpdate(this);
    }

    @Override
    public void deleteRelations() {
        // no relations
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The exact-class check makes an argument of any other type compare false.
        if (object == null || getClass() != object.getClass()) return false;

        Resource resource = (Resource) object;

        if (updatedAt != resource.updatedAt) return false;
        if (removed != resource.removed) return false;
        if (getId() != null ? !getId().equals(resource.getId()) : resource.getId() != null)
            return false;
        if (getImage() != null ? !getImage().equals(resource.getImage()) : resource.getImage() != null)
            return false;
        if (getName() != null ? !getName().equals(resource.getName()) : resource.getName() != null)
            return false;
        return getUrl() != null ? getUrl().equals(resource.getUrl()) : resource.getUrl() == null;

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

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        // Folds the 64-bit updatedAt into an int by XOR-ing its high and low halves, the same
        // scheme Long.hashCode uses.
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (removed ? 1 : 0);
        return result;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }
}
