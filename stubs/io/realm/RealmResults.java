/* Stand-in for Realm's RealmResults (Realm is not served): a live read-only query result; it re-runs its query after any write to the store. */
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long readAt;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    /**
     * Any thread may read here; Realm throws on other threads.
     */
    private synchronized List<E> rows() {
        long changes = Realm.changes();
        if (rows == null || changes != readAt) {
            rows = Collections.unmodifiableList(query.run());
            readAt = changes;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates the rows as they are when iteration starts. */
    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }
}
