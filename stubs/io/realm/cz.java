/* Short name of the Realm-generated LayerPlaceRealmProxyInterface: the field accessors that model.LayerPlace implements. */
package io.realm;

public interface cz {
    String realmGet$placeId();
    void realmSet$placeId(String placeId);
}
