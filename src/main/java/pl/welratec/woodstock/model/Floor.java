/*
 * Represents a floor that arrives from the Firebase database with its spots in a keyed map and is
 * stored in Realm with those spots as a list. Firebase fills firebaseSpots under the key spots.
 * copyToRealmOrUpdate moves the map's values into the spots list, calls populateCoordinates on
 * each spot, and then hands the floor to Realm. deleteRelations undoes the stored side by removing
 * the name, each spot's coordinates and the spots. empty builds a placeholder floor with blank
 * strings, stage false and position 0.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.FloorRealmProxyInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.welratec.woodstock.core.util.CollectionUtils;

public class Floor implements FloorRealmProxyInterface, Syncable {

    /**
     * Both collections start empty rather than null. A Floor whose data has no spots entry
     * therefore still iterates without error in copyToRealmOrUpdate, deleteRelations and equals.
     */
    public Floor() {
        this.spots = new RealmList<>();
        this.firebaseSpots = new HashMap<>();
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    String id;
    @PropertyName("background_color")
    public String backgroundColor;
    String image;
    String layer;
    /**
     * Firebase-side copy of the spots, keyed by their Firebase keys. The keys are dropped when the
     * values move into spots.
     */
    @PropertyName("spots")
    public Map<String, Spot> firebaseSpots;
    FloorName name;
    Boolean stage;
    int position;
    boolean removed;

    @PropertyName("updated_at")
    public long updatedAt;


    /**
     * Realm-side list of spots. copyToRealmOrUpdate fills it from firebaseSpots, and
     * deleteRelations removes its entries from the database.
     */
    RealmList<Spot> spots;

    @Override
    public String getId() {
        return id;
    }

    public String getBackgroundColor() {
        return backgroundColor;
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
     * Each spot's coordinates are deleted while the spot is still valid. After
     * spots.deleteAllFromRealm the Spot objects can no longer be read, so this order is required.
     */
    @Override
    public void deleteRelations() {
        if (name != null) RealmObject.deleteFromRealm(name);
        for (Spot spot : spots) {
            spot.deleteCoordinates();
        }
        spots.deleteAllFromRealm();
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public FloorName getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getLayer() {
        return layer;
    }

    public RealmList<Spot> getSpots() {
        return spots;
    }

    public Boolean isStage() {
        return stage;
    }

    /**
     * Appends the map values to spots rather than replacing the list. With keys "a" and "b" in
     * firebaseSpots, two spots are added in the HashMap's iteration order, and each gets
     * populateCoordinates before Realm copies the whole floor.
     */
    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        spots.addAll(firebaseSpots.values());
        for (Spot spot : spots) {
            spot.populateCoordinates();
        }

        realm.copyToRealmOrUpdate(this);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        Floor floor = (Floor) o;

        if (getPosition() != floor.getPosition()) return false;
        if (getId() != null ? !getId().equals(floor.getId()) : floor.getId() != null) return false;
        if (getImage() != null ? !getImage().equals(floor.getImage()) : floor.getImage() != null) return false;
        if (getBackgroundColor() != null ? !getBackgroundColor().equals(floor.getBackgroundColor()) : floor.getBackgroundColor() != null)
            return false;
        if (getLayer() != null ? !getLayer().equals(floor.getLayer()) : floor.getLayer() != null) return false;
        if (getName() != null ? !getName().equals(floor.getName()) : floor.getName() != null) return false;
        if (isStage() != null ? isStage() != floor.isStage() : floor.isStage() != null) return false;

        // Stored spots are compared against the other object's Firebase spots
        return CollectionUtils.listsEqual(getSpots(), new ArrayList<Spot>(floor.firebaseSpots.values()));

    }

    /**
     * Returns a floor whose string fields are all "" and whose name has pl and en set to "".
     * updatedAt stays 0, removed stays false, and both collections start empty from the
     * constructor.
     */
    public static Floor empty() {
        Floor floor = new Floor();
        floor.setId("");
        floor.setBackgroundColor("");
        floor.realmSet$image("");
        floor.realmSet$layer("");
        FloorName floorName = new FloorName();
        floorName.realmSet$pl("");
        floorName.realmSet$en("");
        floor.realmSet$name(floorName);
        floor.realmSet$stage(false);
        floor.realmSet$position(0);

        return floor;
    }


    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$backgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public String realmGet$layer() {
        return this.layer;
    }

    @Override
    public FloorName realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$position() {
        return this.position;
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
    public RealmList realmGet$spots() {
        return this.spots;
    }

    @Override
    public Boolean realmGet$stage() {
        return this.stage;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$layer(String layer) {
        this.layer = layer;
    }

    @Override
    public void realmSet$name(FloorName name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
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
    public void realmSet$spots(RealmList spots) {
        this.spots = spots;
    }

    @Override
    public void realmSet$stage(Boolean stage) {
        this.stage = stage;
    }
}
