/* Stand-in for the Realm-generated LocalizedDescriptionRealmProxyInterface: the field accessors that model.LocalizedDescription implements. */
package io.realm;

public interface LocalizedDescriptionRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
