package pl.welratec.woodstock.deeplevel.findtent.location;

import android.app.Activity;

import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.deeplevel.findtent.FindTentContract;
import pl.welratec.woodstock.deeplevel.findtent.FindTentPresenter;
import pl.welratec.woodstock.toplevel.map.source.CoordinateStore;

/**
 * Holds only the static factory; the private constructor keeps it from being instantiated.
 */
public final class FindTentFactory {

    private FindTentFactory() {
    }

    /**
     * The tent position comes from the preferences the map tab stores it in; device locations from
     * the fused location tracker.
     */
    public static FindTentContract.Presenter createPresenter(FindTentContract.View view, Activity activity) {
        // Every call builds a new store, preferences and tracker, so no two presenters share them.
        return new FindTentPresenter(view, activity,
                new CoordinateStore(new AppPreferences(activity)),
                new pl.welratec.woodstock.config.data.LocationTracker(activity));
    }
}
