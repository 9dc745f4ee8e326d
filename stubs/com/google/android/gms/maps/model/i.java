// Short name of Google Maps' PolygonOptions: a(LatLng...) is add; a(int), a(float) and b(int) as
// in PolygonOptions, returning this type.
package com.google.android.gms.maps.model;

public class i extends PolygonOptions {

    public i a(LatLng... points) {
        add(points);
        return this;
    }

    @Override
    public i a(int color) {
        super.a(color);
        return this;
    }

    @Override
    public i a(float zIndex) {
        super.a(zIndex);
        return this;
    }

    @Override
    public i b(int color) {
        super.b(color);
        return this;
    }
}
