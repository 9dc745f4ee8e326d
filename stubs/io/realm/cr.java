/* Short name of the Realm-generated LocalizedDescriptionRealmProxyInterface: the field accessors that model.LocalizedDescription implements. */
package io.realm;

public interface cr {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
