/* Stand-in for the Realm-generated LayerPlaceRealmProxyInterface: the field accessors that model.LayerPlace implements. */
package io.realm;

public interface LayerPlaceRealmProxyInterface {
    String realmGet$placeId();
    void realmSet$placeId(String placeId);
}
