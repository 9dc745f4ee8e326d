/* Stand-in for the Realm-generated FloorRealmProxyInterface: the field accessors that model.Floor implements. */
package io.realm;

import pl.welratec.woodstock.model.FloorName;

public interface FloorRealmProxyInterface {
    String realmGet$id();
    String realmGet$backgroundColor();
    String realmGet$image();
    String realmGet$layer();
    FloorName realmGet$name();
    int realmGet$position();
    boolean realmGet$removed();
    long realmGet$updatedAt();
    /**
     * Raw RealmList, unlike Realm's generated interface, which names the element type.
     */
    RealmList realmGet$spots();
    Boolean realmGet$stage();
    void realmSet$id(String id);
    void realmSet$backgroundColor(String backgroundColor);
    void realmSet$image(String image);
    void realmSet$layer(String layer);
    void realmSet$name(FloorName name);
    void realmSet$position(int position);
    void realmSet$removed(boolean removed);
    void realmSet$updatedAt(long updatedAt);
    void realmSet$spots(RealmList spots);
    void realmSet$stage(Boolean stage);
}
