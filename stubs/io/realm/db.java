/* Short name of the Realm-generated LayerNameRealmProxyInterface: the field accessors that model.LayerName implements. */
package io.realm;

public interface db {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
