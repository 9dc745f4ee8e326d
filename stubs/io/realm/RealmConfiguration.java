/* Stand-in for Realm's RealmConfiguration (Realm is not served): names the store file and its schema version and migration. */
package io.realm;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        /** Short name of name(fileName). */
        public Builder a(String fileName) {
            this.name = fileName;
            return this;
        }

        /** Short name of schemaVersion(version). */
        public Builder a(long version) {
            this.schemaVersion = version;
            return this;
        }

        /** Short name of migration(migration). */
        public Builder a(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** Short name of compactOnLaunch(): an in-memory store has nothing to compact. */
        public Builder a() {
            return this;
        }

        /** Short name of build(). */
        public RealmConfiguration b() {
            return new RealmConfiguration(this);
        }
    }
}
