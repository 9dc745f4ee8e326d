/* Stand-in for the Realm-generated LocalizedTitleRealmProxyInterface: the field accessors that model.LocalizedTitle implements. */
package io.realm;

public interface LocalizedTitleRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
