package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * One dish on a seller's menu; prices are kept as the text Firebase holds.
 */
@SuppressWarnings("unused")
@RealmClass
public class MenuItem3 implements RealmModel {
    /**
     * Unlike MenuItem2 there is no primary key, so a dish has no id of its own to upsert by.
     */
    LocalizedLabel name;
    LocalizedText2 description;
    String price;
    /**
     * Kept as text like price, and may be null.
     */
    @PropertyName("discount_price")
    public String discountPrice;
    int position;
    boolean removed;

    public MenuItem3() {
    }

    /**
     * Deletes the name and description; the item itself is deleted by its seller.
     */
    public void deleteRelations() {
        // Null relations are skipped, so an item with a missing name or description can still be
        // cleaned up.
        if (getName() != null) {
            RealmObject.deleteFromRealm(getName());
        }
        if (getDescription() != null) {
            RealmObject.deleteFromRealm(getDescription());
        }
    }

    public LocalizedLabel getName() {
        return name;
    }

    public LocalizedText2 getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return realmGet$discountPrice();
    }

    public String realmGet$discountPrice() {
        return discountPrice;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRemoved() {
        return removed;
    }
}
