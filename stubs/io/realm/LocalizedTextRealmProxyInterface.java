/* Stand-in for the Realm-generated LocalizedTextRealmProxyInterface: the field accessors that model.LocalizedText implements. */
package io.realm;

public interface LocalizedTextRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
