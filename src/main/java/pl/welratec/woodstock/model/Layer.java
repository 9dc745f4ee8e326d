/*
 * Represents a layer that comes from the Firebase database with its places as a map of place ids
 * to flags. It is stored in Realm with those ids as LayerPlace objects. copyToRealmOrUpdate turns
 * each map key into a LayerPlace in layerHasPlaces before handing the layer to Realm, and
 * deleteRelations removes the name and those LayerPlace objects. equals compares this layer's
 * stored list against another layer's Firebase keys.
 */
package pl.welratec.woodstock.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.LayerRealmProxyInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.welratec.woodstock.core.util.CollectionUtils;

public class Layer implements LayerRealmProxyInterface, Syncable {

    /**
     * Both constructors start the collections empty, so copyToRealmOrUpdate and equals never see
     * null when no places are supplied. The second constructor also sets the id.
     */
    public Layer() {
        layerHasPlaces = new RealmList<>();
        firebasePlaces = new HashMap<>();
    }

    public Layer(String id) {
        layerHasPlaces = new RealmList<>();
        firebasePlaces = new HashMap<>();
        this.id = id;
    }

    String id;
    String image;
    int position;
    LayerName name;
    boolean removed;

    @PropertyName("updated_at")
    public long updatedAt;
    /**
     * Only the keys of this map are used. The Boolean values are never read in this class.
     */
    @PropertyName("places")
    public Map<String, Boolean> firebasePlaces;


    RealmList<LayerPlace> layerHasPlaces;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean isRemoved() {
        return removed;
    }

    /**
     * Deletes the name when present and every LayerPlace in the list. The Layer itself is left for
     * the caller to delete.
     */
    @Override
    public void deleteRelations() {
        if (realmGet$name() != null) RealmObject.deleteFromRealm(realmGet$name());
        realmGet$layerHasPlaces().deleteAllFromRealm();
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }

    public LayerName getName() {
        return name;
    }

    public RealmList<LayerPlace> getLayerHasPlaces() {
        return layerHasPlaces;
    }

    /**
     * Keys become LayerPlace ids and the values are dropped. {"p1": true, "p2": false} yields two
     * LayerPlace objects, p1 and p2, even though p2's flag is false. The list is appended to, not
     * cleared, before Realm copies the layer.
     */
    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        layerHasPlaces.addAll(Stream.of(firebasePlaces.keySet())
                .map(LayerPlace::new)
                .collect(Collectors.toList()));
        realm.copyToRealmOrUpdate(this);
    }

    /**
     * Compares position, id, image and name null-safely. removed and updatedAt play no part in
     * equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        Layer layer = (Layer) o;

        if (position != layer.position) return false;
        if (getId() != null ? !getId().equals(layer.getId()) : layer.getId() != null) return false;
        if (getImage() != null ? !getImage().equals(layer.getImage()) : layer.getImage() != null) return false;
        if (getName() != null ? !getName().equals(layer.getName()) : layer.getName() != null) return false;

        // Stored places are compared against the other object's Firebase place keys
        return CollectionUtils.listsEqual(
                Stream.of(getLayerHasPlaces()).map(LayerPlace::getPlaceId).toList(),
                new ArrayList<String>(layer.firebasePlaces.keySet()));
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    @Override
    public LayerName realmGet$name() {
        return this.name;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public RealmList realmGet$layerHasPlaces() {
        return this.layerHasPlaces;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$name(LayerName name) {
        this.name = name;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$layerHasPlaces(RealmList layerHasPlaces) {
        this.layerHasPlaces = layerHasPlaces;
    }


}
