/* Stand-in for Realm's RealmModel (Realm is not served): marker of the classes the store keeps. */
package io.realm;

public interface RealmModel {
}
