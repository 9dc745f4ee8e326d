package pl.welratec.woodstock.toplevel.map.contract;

import android.location.Location;

import io.b.m;

/**
 * Emits device locations, with a variant that takes a timeout.
 */
public interface LocationProvider {

    m<Location> observeLocation();

    m<Location> observeLocationWithTimeout(int timeout);
}
