/*
 * Contract for a location source with start and stop control and one Listener that is handed each
 * new Location.
 */
package pl.welratec.woodstock.deeplevel.findtent.location;

import android.location.Location;

public interface LocationTracker {

    void start();

    void stop();

    void setListener(Listener listener);

    interface Listener {

        void onLocationChanged(Location location);

    }
}
