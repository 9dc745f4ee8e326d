// Stand-in for Google Maps' UiSettings (not served): the map's control and gesture switches, which
// the code sets under short names a(boolean) .. i(boolean); with nothing drawn, they change nothing.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /** Short name of setZoomControlsEnabled. */
    public void a(boolean enabled) {
    }

    /** Short name of setCompassEnabled. */
    public void b(boolean enabled) {
    }

    /** Short name of setMyLocationButtonEnabled. */
    public void c(boolean enabled) {
    }

    /** Short name of setIndoorLevelPickerEnabled. */
    public void d(boolean enabled) {
    }

    /** Short name of setScrollGesturesEnabled. */
    public void e(boolean enabled) {
    }

    /** Short name of setZoomGesturesEnabled. */
    public void f(boolean enabled) {
    }

    /** Short name of setTiltGesturesEnabled. */
    public void g(boolean enabled) {
    }

    /** Short name of setRotateGesturesEnabled. */
    public void h(boolean enabled) {
    }

    /** Short name of setMapToolbarEnabled. */
    public void i(boolean enabled) {
    }
}
