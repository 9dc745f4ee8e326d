/* Stand-in for the Realm-generated NamedItemRealmProxyInterface: the field accessors that model.NamedItem implements. */
package io.realm;

import pl.welratec.woodstock.model.LocalizedName;

public interface NamedItemRealmProxyInterface {
    String realmGet$id();
    LocalizedName realmGet$name();
    boolean realmGet$removed();
    long realmGet$updatedAt();
    void realmSet$id(String id);
    void realmSet$name(LocalizedName name);
    void realmSet$removed(boolean removed);
    void realmSet$updatedAt(long updatedAt);
}
