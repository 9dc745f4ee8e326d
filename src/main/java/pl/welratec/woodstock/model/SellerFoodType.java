package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Realm row linking a seller to one of its food types (NamedItem ids); built from the keys of the Firebase map.
 */
@RealmClass
public class SellerFoodType implements RealmModel {
    String foodTypeId;

    /**
     * Realm needs this no-argument constructor to create the rows it reads back.
     */
    public SellerFoodType() {
    }

    public SellerFoodType(String foodTypeId) {
        this.foodTypeId = foodTypeId;
    }

    public String getFoodTypeId() {
        return foodTypeId;
    }
}
