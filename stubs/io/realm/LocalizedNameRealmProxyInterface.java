/* Stand-in for the Realm-generated LocalizedNameRealmProxyInterface: the field accessors that model.LocalizedName implements. */
package io.realm;

public interface LocalizedNameRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
