/*
 * Adapts the fused location provider of Google Play services to the app's LocationTracker
 * interface. start connects the client, and onConnected then requests high-accuracy updates
 * through a weakly referencing wrapper and hands the last known location to the listener. stop
 * unregisters, disconnects and clears the listener, so setListener must be called again before the
 * next start for anything to be delivered.
 */
package pl.welratec.woodstock.config.data;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;

public class LocationTracker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, pl.welratec.woodstock.deeplevel.findtent.location.LocationTracker {
    private GoogleApiClient client;
    private Listener callback;
    private LocationListener locationListener;

    public LocationTracker(Context context) {
        if (client == null) {
            // Both connection and failure callbacks point at this object, so onConnected runs once
            // start succeeds.
            client = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    @Override
    public void start() {
        client.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations, and any location arriving with no listener set, are dropped silently.
        if (location != null && callback != null) {
            callback.onLocationChanged(location);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates come every 2500 ms by default and are accepted at most once per 500 ms when they
        // arrive faster.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(2500L);
        locationRequest.setFastestInterval(500L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        //get old location
        Location location = LocationServices.FusedLocationApi.getLastLocation(client);

        // The provider holds only the wrapper, which references this tracker weakly, so the
        // registration alone does not keep the tracker alive. The field keeps the wrapper so that
        // stop can remove it.
        locationListener = new WeakLocationListener(this);
        //request location updates
        LocationServices.FusedLocationApi
                .requestLocationUpdates(client, locationRequest, locationListener);

        //notify callback
        if (callback != null && location != null) {
            // The last known location is delivered only if a listener was set before connecting,
            // and it may be null before any fix.
            callback.onLocationChanged(location);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void setListener(Listener listener) {
        this.callback = listener;
    }

    @Override
    public void stop() {
        if (client != null) {
            // Updates can be removed only while connected, and only if onConnected registered the
            // wrapper.
            if (client.isConnected() && locationListener != null) {
                LocationServices.FusedLocationApi
                        .removeLocationUpdates(client, locationListener);
            }
            // The client is kept, so start() after stop() connects it again.
            client.disconnect();
        }
        locationListener = null;
        callback = null;
    }

    private class WeakLocationListener implements LocationListener {

        private final WeakReference<LocationListener> listenerRef;

        WeakLocationListener(LocationListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onLocationChanged(Location location) {
            // Once the tracker has been collected, updates are ignored.
            if (listenerRef.get() == null) {
                return;
            }
            listenerRef.get().onLocationChanged(location);
        }
    }
}
