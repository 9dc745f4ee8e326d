// Short name of Google Maps' GoogleMap (the map MapView hands out is always one): a(int) is
// setMapType, a(c_3) setOnMarkerClickListener, a(MarkerOptions) addMarker, a(k) addPolyline,
// a(i) addPolygon; the rest as in GoogleMap.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.e;
import com.google.android.gms.maps.model.i;
import com.google.android.gms.maps.model.k;

public class c_2 extends GoogleMap {

    c_2(View view) {
        super(view);
    }

    public void a(int type) {
        setMapType(type);
    }

    public void a(c_3 listener) {
        setOnMarkerClickListener(listener);
    }

    public e a(MarkerOptions options) {
        return addMarker(options);
    }

    public void a(k options) {
        addPolyline(options);
    }

    public void a(i options) {
        addPolygon(options);
    }

    /** Short name of GoogleMap.OnMarkerClickListener: a(e) is onMarkerClick. */
    public interface c_3 extends OnMarkerClickListener {

        boolean a(e marker);

        @Override
        default boolean onMarkerClick(Marker marker) {
            return a(marker);
        }
    }
}
