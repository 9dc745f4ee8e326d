package pl.welratec.woodstock.db.entity;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.firebase.database.PropertyName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.HashMap;
import java.util.Map;

import pl.welratec.woodstock.model.LocalizedName;
import pl.welratec.woodstock.model.MenuItem3;
import pl.welratec.woodstock.model.OpeningHours;
import pl.welratec.woodstock.model.SellerFoodType;
import pl.welratec.woodstock.model.Syncable;

/**
 * A food seller at a place (a Floor id) with its food types, opening hours and menu. Firebase
 * holds the food types as a map of ids and the opening hours and menu as maps keyed by id; they
 * become stored lists when the seller is saved.
 */
@SuppressWarnings("unused")
@RealmClass
public class Seller implements Syncable {
    @PrimaryKey
    String id;
    LocalizedName name;
    String image;
    String place;
    int position;
    boolean removed;

    RealmList<SellerFoodType> foodSellerHasFoodTypes;
    RealmList<OpeningHours> openingHours;
    RealmList<MenuItem3> menu;

    @PropertyName("updated_at")
    public long updatedAt;
    @Ignore
    @PropertyName("food_types")
    public Map<String, Boolean> firebaseFoodTypes;
    @Ignore
    @PropertyName("opening_hours")
    public Map<String, OpeningHours> firebaseOpeningHours;
    @Ignore
    @PropertyName("menu")
    public Map<String, MenuItem3> firebaseMenu;

    /**
     * Every list and map starts empty, so copyToRealmOrUpdate can append even when Firebase sent
     * no entries for a seller.
     */
    public Seller() {
        foodSellerHasFoodTypes = new RealmList<>();
        openingHours = new RealmList<>();
        menu = new RealmList<>();
        firebaseFoodTypes = new HashMap<>();
        firebaseOpeningHours = new HashMap<>();
        firebaseMenu = new HashMap<>();
    }

    /**
     * Opening hours are stored by date; the lists are appended to, so calling this twice on one
     * instance adds the Firebase entries again.
     */
    @Override
    public void copyToRealmOrUpdate(Realm realm) {
        // Each food type id becomes a SellerFoodType; the Boolean values of the map are never
        // read.
        foodSellerHasFoodTypes.addAll(Stream.of(firebaseFoodTypes.keySet()).map(SellerFoodType::new).collect(Collectors.toList()));
        // The map's values come in no fixed order, so sorting by date is what gives the stored
        // list its order.
        openingHours.addAll(Stream.of(firebaseOpeningHours.values()).sortBy(OpeningHours::getDate).collect(Collectors.toList()));
        menu.addAll(firebaseMenu.values());
        // The lists are filled before the copy, so the related objects are stored together with
        // the seller row of this id.
        realm.copyToRealmOrUpdate(this);
    }

    @Override
    public void deleteRelations() {
        // The name is its own Realm object and is deleted separately; a seller without a name
        // skips this.
        if (getName() != null) {
            RealmObject.deleteFromRealm(getName());
        }
        // Menu items clear their own relations while the list still holds them; deleting the list
        // first would leave nothing to walk.
        for (MenuItem3 item : menu) {
            item.deleteRelations();
        }
        foodSellerHasFoodTypes.deleteAllFromRealm();
        openingHours.deleteAllFromRealm();
        menu.deleteAllFromRealm();
    }

    @Override
    public String getId() {
        return id;
    }

    public LocalizedName getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * The id of the Floor where the seller stands.
     */
    public String getPlace() {
        return place;
    }

    public int getPosition() {
        return position;
    }

    public RealmList<SellerFoodType> getFoodSellerHasFoodTypes() {
        return foodSellerHasFoodTypes;
    }

    public RealmList<OpeningHours> getOpeningHours() {
        return openingHours;
    }

    public RealmList<MenuItem3> menuItems() {
        return menu;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }
}
