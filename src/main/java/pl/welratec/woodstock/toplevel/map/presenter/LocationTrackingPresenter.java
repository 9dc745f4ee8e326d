/*
 * Drives the localizing screen while it is visible. onShow starts two tickers. A 2.5-second ticker
 * pushes status copies to the view, and a 2-second ticker repeatedly resubscribes to a location
 * stream that asks for accuracy 10. onHide disposes all three subscriptions. Each location tick
 * disposes the previous location subscription before making a new one. The first location that
 * reaches a non-null view is passed on and stops the location ticker.
 */
package pl.welratec.woodstock.toplevel.map.presenter;

import android.location.Location;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.toplevel.map.MapListeners;
import pl.welratec.woodstock.toplevel.map.contract.LocationProvider;

class LocationTrackingPresenter implements MapListeners.VisibilityListener {
    private MapListeners.LocationListener view;
    private final LocationProvider locationProvider;
    private Disposable copyTimer;
    private Disposable locationUpdates;
    /**
     * Sixteen groups of copies, loaded once in the constructor from string-array resources;
     * showNextCopy picks among them.
     */
    private List<List<String>> copyGroups = new ArrayList<>();
    /**
     * Copies of the current group not yet shown. It is null before the first tick.
     */
    private List<String> pendingCopies;
    private List<String> currentCopies = new ArrayList<>();
    /**
     * Both tickers emit their first tick at once (initial delay 0) and deliver ticks on the main
     * thread, so every view call made from them happens there.
     */
    private Observable<Long> copyTicker = Observable.interval(0L, 2500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    private Observable<Long> locationTicker = Observable.interval(0L, 2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    private Disposable locationRequest;

    LocationTrackingPresenter(final MapListeners.LocationListener view, LocationProvider locationProvider) {
        this.view = view;
        this.locationProvider = locationProvider;
        // Reads resources through App.appContext, so that context must be set before this
        // presenter is built.
        copyGroups.add(loadCopies(R.array.localizing_copy_1));
        copyGroups.add(loadCopies(R.array.localizing_copy_2));
        copyGroups.add(loadCopies(R.array.localizing_copy_3));
        copyGroups.add(loadCopies(R.array.localizing_copy_4));
        copyGroups.add(loadCopies(R.array.localizing_copy_5));
        copyGroups.add(loadCopies(R.array.localizing_copy_6));
        copyGroups.add(loadCopies(R.array.localizing_copy_7));
        copyGroups.add(loadCopies(R.array.localizing_copy_8));
        copyGroups.add(loadCopies(R.array.localizing_copy_9));
        copyGroups.add(loadCopies(R.array.localizing_copy_10));
        copyGroups.add(loadCopies(R.array.localizing_copy_11));
        copyGroups.add(loadCopies(R.array.localizing_copy_12));
        copyGroups.add(loadCopies(R.array.localizing_copy_13));
        copyGroups.add(loadCopies(R.array.localizing_copy_14));
        copyGroups.add(loadCopies(R.array.localizing_copy_15));
        copyGroups.add(loadCopies(R.array.localizing_copy_16));
    }

    private List<String> loadCopies(int resource) {
        // Wrapped in an ArrayList because the list from Arrays.asList cannot shrink.
        return new ArrayList<>(Arrays.asList(App.appContext.getResources().getStringArray(resource)));
    }

    // Shows copies of one randomly picked group in order, picking a new group once it is used up.
    private void showNextCopy() {
        if(pendingCopies == null || pendingCopies.isEmpty()) {
            // A new Random is made for each pick, and the same group can come up twice in a row;
            // with 16 groups, the index is 0 to 15.
            int index = new Random().nextInt(copyGroups.size());
            currentCopies = copyGroups.get(index);

            // Copied so that removing shown copies leaves the group in copyGroups whole for later
            // picks.
            pendingCopies = new ArrayList<>(currentCopies);
        }

        // Takes from the front, so copies appear in resource order. Each group needs at least one
        // entry, since remove(0) on an empty list throws.
        String copy = pendingCopies.remove(0);
        view.showCopy(copy);
    }

    private void requestLocation() {
        // Disposing the previous request first keeps at most one location subscription open across
        // ticks.
        if(locationUpdates != null) {
            locationUpdates.dispose();
        }

        locationUpdates = locationProvider.observeLocationWithAccuracy(10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Location>() {
                @Override
                public void accept(Location location) {
                    if(view != null) {
                        view.onLocationFound(location);
                        // Disposing locationRequest stops the 2-second ticker, so no new requests
                        // start. locationUpdates stays subscribed until onHide.
                        locationRequest.dispose();
                        locationRequest = null;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
    }

    @Override
    public void onShow() {
        // The null checks let onShow be called again without starting extra tickers.
        if(copyTimer == null) {
            copyTimer = copyTicker.subscribe(tick -> showNextCopy());
        }
        if(locationRequest == null) {
            locationRequest = locationTicker.subscribe(tick -> requestLocation());
        }
    }

    @Override
    public void onHide() {
        // Each disposable is set to null after disposal, so the next onShow starts fresh tickers.
        if(copyTimer != null) {
            copyTimer.dispose();
            copyTimer = null;
        }
        if(locationUpdates != null) {
            locationUpdates.dispose();
            locationUpdates = null;
        }
        if(locationRequest != null) {
            locationRequest.dispose();
            locationRequest = null;
        }
    }
}
