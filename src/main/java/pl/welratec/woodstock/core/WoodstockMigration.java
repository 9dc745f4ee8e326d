/*
 * Upgrades the stored Realm schema step by step from an older version. Steps run cumulatively: a
 * realm at version 2 runs both blocks, one at version 3 only the version 4 block, and one already
 * at 4 neither. Each step creates a class with Polish and English string fields and links it to an
 * existing class as an object field.
 */
package pl.welratec.woodstock.core;

import kotlin.jvm.internal.Intrinsics;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import pl.welratec.woodstock.model.LocalizedName;
import pl.welratec.woodstock.model.LocalizedText;
import pl.welratec.woodstock.model.MenuItem2;
import pl.welratec.woodstock.model.NamedItem;

public final class WoodstockMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Intrinsics.checkParameterIsNotNull(realm, "realm");
        RealmSchema schema = realm.getSchema();
        // Version 3: menu items get a type and a localized url
        if (oldVersion < 3L) {
            schema.create(LocalizedText.class.getSimpleName()).addField("pl", String.class).addField("en", String.class);
            RealmObjectSchema menuItemSchema = schema.get(MenuItem2.class.getSimpleName());
            // If MenuItem2 is not in the schema, its new fields are skipped but LocalizedText is
            // still created.
            if (menuItemSchema != null) {
                RealmObjectSchema withType;
                // addField returns the same class schema, so the url link goes on the class that
                // just got the type field.
                if((withType = menuItemSchema.addField("type", String.class)) != null) {
                    withType.addRealmObjectField("url", schema.get(LocalizedText.class.getSimpleName()));
                }
            }
        }

        // Version 4: named items get a localized name
        if (oldVersion < 4L) {
            schema.create(LocalizedName.class.getSimpleName()).addField("pl", String.class).addField("en", String.class);
            RealmObjectSchema namedItemSchema = schema.get(NamedItem.class.getSimpleName());
            if (namedItemSchema != null) {
                namedItemSchema.addRealmObjectField("name", schema.get(LocalizedName.class.getSimpleName()));
            }
        }

    }
}
