package pl.welratec.woodstock.toplevel.map;

import android.location.Location;

public interface MapListeners {

    /**
     * Callbacks for the map being shown or hidden.
     */
    interface VisibilityListener {

        void onShow();

        void onHide();
    }

    /**
     * Callbacks for a found device location and for the next text to show while searching.
     */
    interface LocationListener {

        void onLocationFound(Location location);

        void showCopy(String copy);
    }
}
