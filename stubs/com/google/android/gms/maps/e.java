// Short name of Google Maps' OnMapReadyCallback: a(c_2) is onMapReady. The map that MapView hands
// out is always a c_2.
package com.google.android.gms.maps;

public interface e extends OnMapReadyCallback {

    void a(c_2 googleMap);

    @Override
    default void onMapReady(GoogleMap googleMap) {
        a((c_2) googleMap);
    }
}
