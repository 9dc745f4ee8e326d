/*
 * Holds a single LatLng position through a setter and getter.
 */
package pl.welratec.woodstock.toplevel.map.contract;

import com.google.android.gms.maps.model.LatLng;

public interface PositionHolder {

    void setPosition(LatLng position);

    LatLng getPosition();
}
