/* Stand-in for the Realm-generated EventDescriptionRealmProxyInterface: the field accessors that model.EventDescription implements. */
package io.realm;

public interface EventDescriptionRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
