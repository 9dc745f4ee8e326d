/*
 * Realm row that records one entertainment id linked from a Genre; Genre.copyToRealmOrUpdate
 * creates one row per id, and Genre.deleteRelations removes them.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.GenreEntertainmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GenreEntertainment
        implements RealmModel, GenreEntertainmentRealmProxyInterface {
    String entertainmentId;

    /**
     * The no-argument form leaves entertainmentId null; Genre builds its rows through the id
     * constructor.
     */
    public GenreEntertainment() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public GenreEntertainment(String entertainmentId) {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$entertainmentId(entertainmentId);
    }

    /**
     * Genre.equals reads this id to compare its links.
     */
    public String getEntertainmentId() {
        return realmGet$entertainmentId();
    }

    @Override
    public String realmGet$entertainmentId() {
        return this.entertainmentId;
    }

    @Override
    public void realmSet$entertainmentId(String entertainmentId) {
        this.entertainmentId = entertainmentId;
    }
}
