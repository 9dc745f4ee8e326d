/* Stand-in for the Realm-generated CoordinatesRealmProxyInterface: the field accessors that model.Coordinates implements. */
package io.realm;

public interface CoordinatesRealmProxyInterface {
    String realmGet$latitude();
    String realmGet$longitude();
    void realmSet$latitude(String latitude);
    void realmSet$longitude(String longitude);
}
