// Stand-in for Google Maps' UiSettings (not served): the map's control and gesture switches, which
// the code sets; with nothing drawn, they change nothing.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /**
     * These setters keep nothing, unlike the real settings, which have getters.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
