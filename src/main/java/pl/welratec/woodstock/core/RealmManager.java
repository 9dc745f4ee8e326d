/*
 * Holds one Realm configuration for the whole app and opens realms with it. The configuration is
 * built once when the class loads; each getRealm call opens a new instance, which the caller must
 * close.
 */
package pl.welratec.woodstock.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmManager {
    private static final RealmConfiguration config;

    public static final Companion Companion = new Companion(null);

    static {
        // Runs after the Companion field initializer above; if this block came first, a null
        // Companion would be passed to buildConfig.
        config = Companion.buildConfig(Companion, "default.realm");
    }

    public static final RealmConfiguration getConfig() {
        return config;
    }

    public static final Realm getRealm() {
        return Companion.openRealm();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private final RealmConfiguration buildConfig(String name) {
            // Schema version 4 must match the highest step WoodstockMigration handles; raising it
            // needs a new step there.
            return (new RealmConfiguration.Builder()).name(name).schemaVersion(4L).migration(new WoodstockMigration()).compactOnLaunch().build();
        }

        public final Realm openRealm() {
            Realm realm = Realm.getInstance(getConfig());
            Intrinsics.checkExpressionValueIsNotNull(realm, "Realm.getInstance(config)");
            return realm;
        }

        public static RealmConfiguration buildConfig(Companion companion, final String name) {
            return companion.buildConfig(name);
        }
    }
}
