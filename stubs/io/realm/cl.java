/* Short name of the Realm-generated GenreEntertainmentRealmProxyInterface: the field accessors that model.GenreEntertainment implements. */
package io.realm;

public interface cl {
    String realmGet$entertainmentId();
    void realmSet$entertainmentId(String entertainmentId);
}
