package pl.welratec.woodstock.deeplevel.findtent;

import android.location.Location;

/**
 * Find tent screen: the presenter follows the device location and tells the view where the stored
 * tent is, how far it is and whether the user has arrived.
 */
public interface FindTentContract {

    interface View {

        /** The tent: the point the arrow and the distance refer to. */
        void showLocation(Location location);

        void showMessage(String message);

        /** A new device location: arrow, distance and accuracy follow it. */
        void updateDistance(Location current);

        /**
         * Shown while the user is farther away than the arrival distance.
         */
        void showSearching();

        /**
         * May arrive again with every location fix inside the arrival distance.
         */
        void showArrived();
    }

    interface Presenter {

        /** Needs the location permission. */
        void start();

        /**
         * Ends location updates.
         */
        void stop();
    }
}
