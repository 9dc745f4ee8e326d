/*
 * Groups a method-less Marker type and a Listener with start and stop callbacks.
 */
package pl.welratec.woodstock.toplevel.profile;

public interface ProfileCallbacks {

    /**
     * Marker interface without methods.
     */
    interface Marker {}

    interface Listener {

        void onStart();

        void onStop();
    }
}
