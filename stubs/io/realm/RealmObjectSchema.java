/* Stand-in for Realm's RealmObjectSchema (Realm is not served): records the fields a migration adds. */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    /** Short name of addField(name, type). */
    public RealmObjectSchema a(String name, Class<?> type) {
        fields.put(name, type);
        return this;
    }

    /** Short name of addRealmObjectField(name, target). */
    public RealmObjectSchema a(String name, RealmObjectSchema target) {
        fields.put(name, target);
        return this;
    }
}
