/* Stand-in for the Realm-generated FloorNameRealmProxyInterface: the field accessors that model.FloorName implements. */
package io.realm;

public interface FloorNameRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
