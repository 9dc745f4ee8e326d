/* Stand-in for Realm's OrderedRealmCollection (Realm is not served): the list view shared by RealmList and RealmResults. */
package io.realm;

import java.util.List;

/**
 * Realm's version adds first, last, sort and where; this adds nothing to List.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
