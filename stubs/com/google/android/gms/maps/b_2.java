// Short name of Google Maps' CameraUpdateFactory: a(LatLngBounds, int) is newLatLngBounds,
// a(LatLng, float) is newLatLngZoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class b_2 extends CameraUpdateFactory {

    private b_2() {
    }

    public static CameraUpdate a(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding);
    }

    public static CameraUpdate a(LatLng latLng, float zoom) {
        return newLatLngZoom(latLng, zoom);
    }
}
