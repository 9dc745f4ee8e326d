/* Short name of Realm's RealmObject (stand-in); the static a(object) is deleteFromRealm(object). */
package io.realm;

public abstract class ad extends RealmObject {
}
