/* Stand-in for Realm's RealmObject (Realm is not served): static removal of a stored object. */
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** Removes a stored object; links to it from other stored objects are cleared. Needs a write transaction. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!Realm.isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.remove(object);
    }
}
