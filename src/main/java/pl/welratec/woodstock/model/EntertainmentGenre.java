package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Realm row linking an entertainment to one of its genres; built from the keys of the Firebase map.
 */
@RealmClass
public class EntertainmentGenre implements RealmModel {
    String genreId;

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    public EntertainmentGenre() {
    }

    public EntertainmentGenre(String genreId) {
        this.genreId = genreId;
    }

    public String getGenreId() {
        return genreId;
    }
}
