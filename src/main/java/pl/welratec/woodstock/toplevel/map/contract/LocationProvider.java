package pl.welratec.woodstock.toplevel.map.contract;

import android.location.Location;

import io.reactivex.Single;

/**
 * Emits device locations, with a variant that takes an accuracy limit in metres.
 */
public interface LocationProvider {

    Single<Location> observeLocation();

    Single<Location> observeLocationWithAccuracy(int accuracy);
}
