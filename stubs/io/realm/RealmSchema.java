/* Stand-in for Realm's RealmSchema (Realm is not served): records the classes a migration creates; the store itself needs no schema. */
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /** Null when the class is not in the schema. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema();
        // Replaces an existing class here; Realm throws.
        classes.put(className, schema);
        return schema;
    }
}
