/* Stand-in for the Realm-generated TranslatedNameRealmProxyInterface: the field accessors that model.TranslatedName implements. */
package io.realm;

public interface TranslatedNameRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
