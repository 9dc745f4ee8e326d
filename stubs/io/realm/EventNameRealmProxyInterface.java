/* Stand-in for the Realm-generated EventNameRealmProxyInterface: the field accessors that model.EventName implements. */
package io.realm;

public interface EventNameRealmProxyInterface {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
