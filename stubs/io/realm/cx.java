/* Short name of the Realm-generated LocalizedTextRealmProxyInterface: the field accessors that model.LocalizedText implements. */
package io.realm;

public interface cx {
    String realmGet$en();
    String realmGet$pl();
    void realmSet$en(String en);
    void realmSet$pl(String pl);
}
