/* Stand-in for Realm's RealmList (Realm is not served): a plain list; the copy held by a stored object is managed. */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    boolean managed;

    public RealmList() {
    }

    /** Empties the list and removes its objects from the store. Needs a write transaction. */
    public void deleteAllFromRealm() {
        if (!managed) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        List<E> rows = new ArrayList<>(this);
        clear();
        for (E row : rows) {
            Realm.remove(row);
        }
    }
}
