/* Stand-in for the Realm-generated LocalizedCaptionRealmProxyInterface: the field accessors that model.LocalizedCaption implements. */
package io.realm;

public interface LocalizedCaptionRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
