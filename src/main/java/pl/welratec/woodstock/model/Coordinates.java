/*
 * Stores a latitude and longitude pair in Realm as text and parses each one to double on every
 * read. New instances start at "0.0" for both, which empty() reuses to give a zero position.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.CoordinatesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Coordinates
        implements RealmModel, CoordinatesRealmProxyInterface {
    String latitude;
    String longitude;

    /**
     * The "0.0" defaults keep getLatitude and getLongitude from parsing null on a fresh instance.
     */
    public Coordinates() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$latitude("0.0");
        realmSet$longitude("0.0");
    }

    public static Coordinates empty() {
        return new Coordinates();
    }

    /**
     * Compares the stored strings, not numbers, so "0.0" and "0" are unequal; the getClass check
     * also makes a Realm proxy subclass unequal to an unmanaged instance holding the same text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        Coordinates other = (Coordinates) o;
        if (realmGet$latitude() != null) {
            if (!realmGet$latitude().equals(other.realmGet$latitude())) {
                return false;
            }
        } else if (other.realmGet$latitude() != null) {
            return false;
        }
        if (realmGet$longitude() != null) {
            return realmGet$longitude().equals(other.realmGet$longitude());
        }
        return other.realmGet$longitude() == null;
    }

    /**
     * Parses on every call; a null or non-numeric string makes Double.parseDouble throw.
     */
    public double getLatitude() {
        return Double.parseDouble(realmGet$latitude());
    }

    public double getLongitude() {
        return Double.parseDouble(realmGet$longitude());
    }

    @Override
    public String realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public String realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }
}
