/* Stand-in for the Realm-generated TranslatedImageRealmProxyInterface: the field accessors that model.TranslatedImage implements. */
package io.realm;

public interface TranslatedImageRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
