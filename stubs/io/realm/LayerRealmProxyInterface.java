/* Stand-in for the Realm-generated LayerRealmProxyInterface: the field accessors that model.Layer implements. */
package io.realm;

import pl.welratec.woodstock.model.LayerName;

public interface LayerRealmProxyInterface {
    String realmGet$id();
    String realmGet$image();
    int realmGet$position();
    LayerName realmGet$name();
    boolean realmGet$removed();
    long realmGet$updatedAt();
    /**
     * Raw RealmList, unlike Realm's generated interface, which names the element type.
     */
    RealmList realmGet$layerHasPlaces();
    void realmSet$id(String id);
    void realmSet$image(String image);
    void realmSet$position(int position);
    void realmSet$name(LayerName name);
    void realmSet$removed(boolean removed);
    void realmSet$updatedAt(long updatedAt);
    void realmSet$layerHasPlaces(RealmList layerHasPlaces);
}
