/* Stand-in for Realm's RealmObjectSchema (Realm is not served): records the fields a migration adds. */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public RealmObjectSchema addField(String name, Class<?> type) {
        // A repeated field name is overwritten here; Realm throws.
        fields.put(name, type);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema target) {
        fields.put(name, target);
        return this;
    }
}
