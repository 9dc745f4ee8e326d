/* Short name of the Realm-generated CoordinatesRealmProxyInterface: the field accessors that model.Coordinates implements. */
package io.realm;

public interface ax {
    String realmGet$latitude();
    String realmGet$longitude();
    void realmSet$latitude(String latitude);
    void realmSet$longitude(String longitude);
}
