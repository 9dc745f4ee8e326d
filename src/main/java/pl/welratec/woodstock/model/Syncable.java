package pl.welratec.woodstock.model;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Represent any Entity that can be synchronized with Backend.
 */
public interface Syncable extends RealmModel {
    /**
     * Writes the entity and any relations it derives into the given Realm.
     */
    void copyToRealmOrUpdate(Realm realm);
    /**
     * Deletes the owned related objects; callers delete the entity itself.
     */
    void deleteRelations();

    String getId();
    long getUpdatedAt();
    boolean isRemoved();
    void setId(String id);
}
