/* Stand-in for the Realm-generated LayerNameRealmProxyInterface: the field accessors that model.LayerName implements. */
package io.realm;

public interface LayerNameRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
