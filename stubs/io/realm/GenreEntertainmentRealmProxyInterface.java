/* Stand-in for the Realm-generated GenreEntertainmentRealmProxyInterface: the field accessors that model.GenreEntertainment implements. */
package io.realm;

public interface GenreEntertainmentRealmProxyInterface {
    String realmGet$entertainmentId();
    void realmSet$entertainmentId(String entertainmentId);
}
