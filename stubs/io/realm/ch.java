/* Short name of the Realm-generated LocalizedNameRealmProxyInterface: the field accessors that model.LocalizedName implements. */
package io.realm;

public interface ch {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
