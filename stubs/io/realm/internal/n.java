/* Short name of Realm's RealmObjectProxy (stand-in); c() is realm$injectObjectContext(). */
package io.realm.internal;

public interface n extends RealmObjectProxy {
}
