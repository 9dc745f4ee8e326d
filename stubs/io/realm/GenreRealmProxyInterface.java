/* Stand-in for the Realm-generated GenreRealmProxyInterface: the field accessors that model.Genre implements. */
package io.realm;

import pl.welratec.woodstock.model.LocalizedCaption;

public interface GenreRealmProxyInterface {
    /**
     * Raw RealmList, unlike Realm's generated interface, which names the element type.
     */
    RealmList realmGet$genreHasEntertainments();
    String realmGet$id();
    String realmGet$image();
    LocalizedCaption realmGet$name();
    int realmGet$position();
    boolean realmGet$removed();
    long realmGet$updatedAt();
    void realmSet$genreHasEntertainments(RealmList genreHasEntertainments);
    void realmSet$id(String id);
    void realmSet$image(String image);
    void realmSet$name(LocalizedCaption name);
    void realmSet$position(int position);
    void realmSet$removed(boolean removed);
    void realmSet$updatedAt(long updatedAt);
}
