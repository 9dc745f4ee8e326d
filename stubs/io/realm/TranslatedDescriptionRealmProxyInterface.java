/* Stand-in for the Realm-generated TranslatedDescriptionRealmProxyInterface: the field accessors that model.TranslatedDescription implements. */
package io.realm;

public interface TranslatedDescriptionRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
