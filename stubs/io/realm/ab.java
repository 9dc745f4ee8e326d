/* Short name of Realm's RealmModel (stand-in). */
package io.realm;

public interface ab extends RealmModel {
}
