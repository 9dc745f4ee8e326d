/*
 * Wraps a single place id as a Realm model. Layer builds one per Firebase place key, and the
 * no-argument constructor leaves placeId null.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.LayerPlaceRealmProxyInterface;

public class LayerPlace implements RealmModel, LayerPlaceRealmProxyInterface {

    public LayerPlace(){

    }
    public LayerPlace(String placeId) {
        this.placeId = placeId;
    }

    String placeId;

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public String realmGet$placeId() {
        return this.placeId;
    }

    @Override
    public void realmSet$placeId(String placeId) {
        this.placeId = placeId;
    }
}
