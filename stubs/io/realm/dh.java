/* Short name of the Realm-generated EventNameRealmProxyInterface: the field accessors that model.EventName implements. */
package io.realm;

public interface dh {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
