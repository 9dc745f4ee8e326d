/* Short name of Realm's OrderedRealmCollection (stand-in): the list view shared by RealmList and RealmResults. */
package io.realm;

import java.util.List;

public interface z<E> extends List<E> {
}
