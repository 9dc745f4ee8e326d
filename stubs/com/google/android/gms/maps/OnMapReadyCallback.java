// Stand-in for Google Maps' OnMapReadyCallback (not served): MapView hands its GoogleMap to it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
