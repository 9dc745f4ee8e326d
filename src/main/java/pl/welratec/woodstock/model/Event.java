/*
 * Holds one event record that is read from the Firebase database and kept in a local Realm store.
 * The Syncable methods expose the id, the updated_at timestamp and the removed flag.
 * copyToRealmOrUpdate writes the object into Realm, and deleteRelations removes its linked name
 * and description objects. Each realmGet$/realmSet$ pair is the accessor the Realm proxy interface
 * requires, reading or writing one field directly.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.EventRealmProxyInterface;

public class Event implements EventRealmProxyInterface, Syncable {

    public Event() {
    }

    String id;
    String image;
    boolean removed;
    String date;
    EventName name;
    EventDescription description;
    /**
     * Firebase reads and writes this public field under the key updated_at rather than under the
     * field name.
     */
    @PropertyName("updated_at")
    public long updatedAt;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean isRemoved() {
        return removed;
    }

    /**
     * Deletes only the linked name and description, skipping each one that is null. The Event row
     * itself is not deleted here, so a caller removing an event must also delete the event.
     */
    @Override
    public void deleteRelations() {
        if (name != null) RealmObject.deleteFromRealm(name);
        if (description != null) RealmObject.deleteFromRealm(description);
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public EventName getName() {
        return name;
    }

    public EventDescription getDescription() {
        return description;
    }

    /**
     * Realm inserts the event or overwrites a stored object with the same primary key. The
     * referenced name and description objects are copied along with it.
     */
    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        realm.copyToRealmOrUpdate(this);
    }

    /**
     * Compares id, date, description, image and name, each null-safe so that two nulls match.
     * removed and updatedAt are ignored, so two copies that differ only in timestamp count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        Event event = (Event) o;

        if (getId() != null ? !getId().equals(event.getId()) : event.getId() != null) return false;
        if (getDate() != null ? !getDate().equals(event.getDate()) : event.getDate() != null) return false;
        if (getDescription() != null ? !getDescription().equals(event.getDescription()) : event.getDescription() != null)
            return false;
        if (getImage() != null ? !getImage().equals(event.getImage()) : event.getImage() != null) return false;
        return getName() != null ? getName().equals(event.getName()) : event.getName() == null;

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
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public EventName realmGet$name() {
        return this.name;
    }

    @Override
    public EventDescription realmGet$description() {
        return this.description;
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
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$name(EventName name) {
        this.name = name;
    }

    @Override
    public void realmSet$description(EventDescription description) {
        this.description = description;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
