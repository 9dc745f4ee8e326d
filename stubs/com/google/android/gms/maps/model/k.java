// Short name of Google Maps' PolylineOptions: a(LatLng...) is add, a(int) is color.
package com.google.android.gms.maps.model;

public class k extends PolylineOptions {

    public k a(LatLng... points) {
        add(points);
        return this;
    }

    public k a(int color) {
        color(color);
        return this;
    }
}
