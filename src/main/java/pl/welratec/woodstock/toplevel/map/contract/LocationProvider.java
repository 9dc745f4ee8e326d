package pl.welratec.woodstock.toplevel.map.contract;

import android.location.Location;

import io.reactivex.Single;

/**
 * Emits device locations, with a variant that takes a timeout.
 */
public interface LocationProvider {

    Single<Location> observeLocation();

    Single<Location> observeLocationWithTimeout(int timeout);
}
