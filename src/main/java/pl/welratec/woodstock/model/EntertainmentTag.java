package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Realm row linking an entertainment to one of its tags; built from the keys of the Firebase map.
 */
@RealmClass
public class EntertainmentTag implements RealmModel {
    String tagId;

    /**
     * Realm needs this public no-argument constructor to create rows when it reads them back.
     */
    public EntertainmentTag() {
    }

    public EntertainmentTag(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }
}
