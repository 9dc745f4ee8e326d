/* Stand-in for Realm's RealmMigration (Realm is not served): run when a file is opened with a higher schema version. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
