/*
 * Contract for a source that returns one Location when asked, with no listener or lifecycle.
 */
package pl.welratec.woodstock.deeplevel.findtent.location;

import android.location.Location;

public interface LocationProvider {

    Location getLocation();

}
