/* Short name of Realm (stand-in) under which some models take their Realm; Realm extends it, b(object) is copyToRealmOrUpdate(object). */
package io.realm;

import java.io.Closeable;

public abstract class v implements Closeable {
    public abstract <E extends RealmModel> E b(E object);
}
