// Stand-in for Google Maps' UiSettings (not served): the map's control and gesture switches, kept
// so a run can read them. The code sets them under short names a(boolean) .. i(boolean).
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean indoorLevelPickerEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    /** Short name of setZoomControlsEnabled. */
    public void a(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    /** Short name of setCompassEnabled. */
    public void b(boolean enabled) {
        compassEnabled = enabled;
    }

    /** Short name of setMyLocationButtonEnabled. */
    public void c(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    /** Short name of setIndoorLevelPickerEnabled. */
    public void d(boolean enabled) {
        indoorLevelPickerEnabled = enabled;
    }

    /** Short name of setScrollGesturesEnabled. */
    public void e(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    /** Short name of setZoomGesturesEnabled. */
    public void f(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    /** Short name of setTiltGesturesEnabled. */
    public void g(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    /** Short name of setRotateGesturesEnabled. */
    public void h(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    /** Short name of setMapToolbarEnabled. */
    public void i(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPickerEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
