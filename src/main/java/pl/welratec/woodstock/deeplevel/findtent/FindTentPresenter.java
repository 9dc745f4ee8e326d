/*
 * Guides the user back to a pitched tent. start reads the stored position once, shows it with the
 * searching state and registers with the LocationTracker, whose updates arrive in
 * onLocationChanged. stop only stops the tracker. The tent Location is the state shared between
 * start and onLocationChanged.
 */
package pl.welratec.woodstock.deeplevel.findtent;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import pl.welratec.brave.R;
import pl.welratec.woodstock.deeplevel.findtent.location.LocationTracker;
import pl.welratec.woodstock.toplevel.map.contract.PositionHolder;

/**
 * Leads to the tent stored when it was pitched: each device location updates the distance, and
 * within ARRIVED_DISTANCE metres the view shows the arrived state, otherwise the searching one.
 */
public class FindTentPresenter implements FindTentContract.Presenter, LocationTracker.Listener {

    /**
     * Metres, matching Location.distanceTo, which returns metres.
     */
    static final float ARRIVED_DISTANCE = 10f;

    private final FindTentContract.View view;
    private final Context context;
    private final PositionHolder tentStore;
    private final LocationTracker tracker;
    private Location tent;

    public FindTentPresenter(FindTentContract.View view, Context context, PositionHolder tentStore, LocationTracker tracker) {
        this.view = view;
        this.context = context;
        this.tentStore = tentStore;
        this.tracker = tracker;
    }

    @Override
    public void start() {
        LatLng position = tentStore.getPosition();
        // Without a pitched tent there is nothing to lead to.
        if (position == null || tent != null) {
            // tent is set only once, so any later start on the same instance returns here without
            // calling the tracker.
            return;
        }
        // The provider name is only a label; distanceTo uses just the latitude and longitude set
        // below.
        tent = new Location("tent");
        tent.setLatitude(position.latitude);
        tent.setLongitude(position.longitude);
        view.showLocation(tent);
        view.showSearching();
        view.showMessage(context.getString(R.string.find_tent_copy));

        // The listener is registered only after tent is built, so updates from this registration
        // find tent already set.
        tracker.setListener(this);
        tracker.start();
    }

    @Override
    public void onLocationChanged(Location location) {
        view.updateDistance(location);
        // The check is inclusive: 10.0 m counts as arrived and 10.1 m as searching. The state and
        // the message are sent again on every update, even when unchanged.
        if (location.distanceTo(tent) <= ARRIVED_DISTANCE) {
            view.showArrived();
            view.showMessage(context.getString(R.string.find_tent_arrived));
        } else {
            view.showSearching();
            view.showMessage(context.getString(R.string.find_tent_copy));
        }
    }

    @Override
    public void stop() {
        tracker.stop();
    }
}
