/* Stand-in for Realm's RealmQuery (Realm is not served): filters one table of the stand-in store by field values read by reflection. */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> type;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    /** Keeps the rows whose field (or dotted path through links) equals the value. */
    public RealmQuery<E> equalTo(String field, Object value) {
        // Realm checks the field name and value type here; this stub does not.
        fields.add(field);
        values.add(value);
        return this;
    }

    /** The list re-runs the query when the store has changed since it last read. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** The first matching row in insertion order, or null. */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (RealmModel row : realm.rows(type)) {
            boolean matches = true;
            for (int i = 0; i < fields.size() && matches; i++) {
                matches = Realm.same(Realm.read(row, fields.get(i)), values.get(i));
            }
            if (matches) {
                rows.add(type.cast(row));
            }
        }
        return rows;
    }
}
