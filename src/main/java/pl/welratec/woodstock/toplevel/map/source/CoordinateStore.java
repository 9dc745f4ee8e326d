/*
 * Keeps the tent position in preferences as a single string of latitude and longitude joined by a
 * colon; an empty string means no position is stored.
 */
package pl.welratec.woodstock.toplevel.map.source;

import com.google.android.gms.maps.model.LatLng;

import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.toplevel.map.contract.PositionHolder;

public class CoordinateStore implements PositionHolder {

    private AppPreferences preferences;

    public CoordinateStore(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public LatLng getPosition() {
        String tentLocation = preferences.getTentLocation();
        if (tentLocation.isEmpty()) {
            return null;
        } else {
            // A stored "50.06:19.94" splits into two parts, which are parsed back into latitude
            // 50.06 and longitude 19.94.
            String[] latLng = tentLocation.split(":");
            return new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        }
    }

    @Override
    public void setPosition(LatLng tentLocation) {
        // Passing null clears the stored position instead of writing a string.
        if (tentLocation == null) {
            preferences.clearTentLocation();
        } else {
            preferences.setTentLocation(tentLocation.latitude + ":" + tentLocation.longitude);
        }
    }
}
