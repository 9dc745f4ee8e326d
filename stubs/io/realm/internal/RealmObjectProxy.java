/* Stand-in for Realm's RealmObjectProxy (Realm is not served): the interface of generated proxies; the stand-in store keeps plain model objects and makes no proxies. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
