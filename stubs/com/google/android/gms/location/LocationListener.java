// Stand-in for Play services' fused LocationListener (not served): receives location updates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
