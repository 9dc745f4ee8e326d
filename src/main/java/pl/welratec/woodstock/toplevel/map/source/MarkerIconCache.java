/*
 * Holds one process-wide map from image URL to the icon pair that MarkerIconFactory builds and
 * shares; it is a plain HashMap with no locking.
 */
package pl.welratec.woodstock.toplevel.map.source;

import android.support.v4.util.Pair;

import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.HashMap;
import java.util.Map;

enum MarkerIconCache {
    INSTANCE;

    private Map<String, Pair<BitmapDescriptor, BitmapDescriptor>> cache = new HashMap<>();

    public Pair<BitmapDescriptor, BitmapDescriptor> get(String imageUrl) {
        return cache.get(imageUrl);
    }

    public void put(String imageUrl, Pair<BitmapDescriptor, BitmapDescriptor> icons) {
        cache.put(imageUrl, icons);
    }
}
