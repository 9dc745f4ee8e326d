/*
 * Presents the map screen. It shows map data (markers, polylines, polygons) from a data source,
 * plus a layer list and camera bounds from observers and a stored tent position. It also reacts to
 * clicks on markers, layers and the slide-up panel. onDataLoaded must run before start and
 * startLocationTracking, because it creates the background scheduler their subscriptions use.
 * destroy disposes every subscription on that scheduler and quits its looper. The last layer list,
 * bounds and map data are kept in fields so that emissions equal to them are not pushed to the
 * view again.
 */
package pl.welratec.woodstock.toplevel.map.presenter;

import android.location.Location;
import android.os.HandlerThread;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.MapDataRequest;
import pl.welratec.woodstock.config.data.MapDataSource;
import pl.welratec.woodstock.model.MapGroups;
import pl.welratec.woodstock.core.util.CollectionUtils;
import pl.welratec.woodstock.toplevel.map.MapContract;
import pl.welratec.woodstock.toplevel.map.overlay.RankedItem;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;
import pl.welratec.woodstock.toplevel.map.contract.BoundsProvider;
import pl.welratec.woodstock.toplevel.map.contract.LayerListProvider;
import pl.welratec.woodstock.toplevel.map.contract.LocationProvider;
import pl.welratec.woodstock.toplevel.map.contract.PositionHolder;

class MapPresenter implements MapContract.Presenter {

    private MapContract.MapView view;
    private final LayerListProvider layerProvider;
    private final BoundsProvider boundsCalculator;
    private final LocationProvider locator;
    private final PositionHolder locationStore;
    /**
     * Null until onDataLoaded creates it.
     */
    private Scheduler backgroundScheduler;
    /**
     * Starting each subscription as already disposed makes destroy's dispose calls no-ops for any
     * subscription that was never made.
     */
    private Disposable layerSubscription = Disposables.disposed();
    private Disposable boundsSubscription = Disposables.disposed();
    private Disposable locationSubscription = Disposables.disposed();

    private List<RankedItem> layers = new ArrayList<>();
    /**
     * Placeholder bounds around (0,0), used until observeBounds emits. resetView animates to these
     * if it runs before then.
     */
    private LatLngBounds bounds = LatLngBounds.builder()
        .include(new LatLng(0, 0))
        .build();

    /**
     * Empty groups, so the first showData has a non-null value to compare against.
     */
    private MapGroups layerData = new MapGroups(Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    /**
     * Data handed to onDataLoaded, drawn by start before the fresh load arrives.
     */
    private MapGroups restoredState;
    private Disposable dataSubscription = Disposables.disposed();
    private final MapDataSource dataFetcher;
    /**
     * Null means all layers are shown; onMarkerClick and selectLayer filter zones by this layer's
     * place ids.
     */
    private RankedItem selectedLayer = null;

    MapPresenter(
        MapContract.MapView view,
        LayerListProvider layerProvider,
        BoundsProvider boundsCalculator,
        LocationProvider locator,
        PositionHolder locationStore,
        MapDataSource dataFetcher
    ) {
        this.view = view;
        this.layerProvider = layerProvider;
        this.boundsCalculator = boundsCalculator;
        this.locator = locator;
        this.locationStore = locationStore;
        this.dataFetcher = dataFetcher;
    }

    private void updateBounds(LatLngBounds newBounds) {
        // The subscriber stores newBounds only after this call, so the comparison is against the
        // previous emission.
        if(view != null && !bounds.equals(newBounds)) {
            view.moveToBounds(newBounds);
        }
    }

    private void updateLayers(List<RankedItem> newLayers) {
        if(view == null) {
            return;
        }
        // A repeated list leaves the shown layers as they are; an empty one shows the toolbar.
        if(!CollectionUtils.isSameContent(layers, newLayers) && !newLayers.isEmpty()) {
            // The view gets a copy, so later changes to the emitted list do not reach it.
            view.setLayers(new ArrayList<>(newLayers));
            return;
        }
        if(newLayers.isEmpty()) {
            view.showToolbar();
        }
    }

    private boolean isMarkerAt(Marker marker, LatLng position) {
        // Matches by exact LatLng equality; a null position never matches.
        return position != null && marker.getPosition().equals(position);
    }

    private void showData(MapGroups data) {
        // The caller updates layerData only after this returns, so data equal to the previous load
        // is not drawn twice. Empty groups are skipped, but setTentSource receives the whole data.
        if(view != null && !layerData.equals(data)) {
            view.setTentSource(data);

            if(!data.getMarkers().isEmpty()) {
                view.addMarkers(data.getMarkers());
            }
            if(!data.getPolylines().isEmpty()) {
                view.drawPolylines(data.getPolylines());
            }
            if(!data.getPolygons().isEmpty()) {
                view.drawPolygons(data.getPolygons());
            }
        }
    }

    private void selectLayer(RankedItem layer) {
        selectedLayer = layer;

        List<Zone> zones = Stream.of(layerData.getMarkers())
            .filter(new Predicate<Zone>() {
                @Override
                public boolean test(Zone item) {
                    // Zones belong to a layer when their place id is listed among the layer's place ids.
                    return layer.getPlaceIds().contains(item.getPlaceId());
                }
            })
            .toList();

        // The caller has already removed all markers, so only the chosen layer's zones remain on
        // the map.
        view.addMarkers(zones);

        // A layer without markers keeps the camera where it is: there are no bounds to fit.
        if(zones.isEmpty()) {
            return;
        }
        // Bounds are fitted to the layer's zones only, not to all map data.
        LatLngBounds zoneBounds = boundsCalculator.computeBounds(zones);
        view.animateToBounds(zoneBounds);
    }

    private void resetView() {
        // Shows every zone again and returns the camera to the last observed bounds.
        view.removeMarkers();
        view.addMarkers(layerData.getMarkers());
        view.animateToBounds(bounds);
    }

    @Override
    public void start() {
        LatLng position = locationStore.getPosition();

        // The stored position is the pitched tent; without one no tent is shown.
        if(position != null) {
            view.addTentMarker(position);
        }
        // Restored data is drawn at once, before the request below emits.
        if(restoredState != null) {
            showData(restoredState);
        }
        dataSubscription = dataFetcher.loadMapData(new MapDataRequest(false))
            .subscribeOn(backgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<MapGroups>() {
                @Override
                public void accept(MapGroups data) {
                    showData(data);
                    // Stored after drawing, so the next showData compares against this load.
                    layerData = data;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());

        // The new location becomes the stored tent position, which later marker clicks and camera
        // moves check.
        locationStore.setPosition(position);

        if(view != null) {
            view.moveCameraToLocation(location);
            view.dismissLoadingTentLocationDialog();
            view.addTentMarker(position);

            view.showLocalizeTent();
            view.hideSaveTent();
        }
    }

    @Override
    public void onMarkerClick(final com.google.android.gms.maps.model.Marker marker) {
        final LatLng position = locationStore.getPosition();

        // The marker at the stored tent position is the tent: it is selected and its cloud
        // shown.
        if(isMarkerAt(marker, position)) {
            view.setSelectedMarker(marker);
            view.showTentCloud(position);
        }
        else {
            // The marker title is matched against zone place names to split zones into the clicked
            // place and the rest.
            final String title = marker.getTag().toString();

            view.removeMarkers();

            final List<Zone> zones;

            // With no layer chosen, every zone is a candidate; otherwise only the selected layer's
            // zones are, by the same place-id filter that selectLayer uses.
            if(selectedLayer == null) {
                zones = layerData.getMarkers();
            }
            else {
                zones = Stream.of(layerData.getMarkers())
                    .filter(new Predicate<Zone>() {
                        @Override
                        public boolean test(Zone item) {
                            return selectedLayer.getPlaceIds().contains(item.getPlaceId());
                        }
                    })
                    .toList();
            }

            // selection and other split the candidates into two disjoint lists by place name. For
            // zones named P, Q and P and a marker tagged P, selection holds two zones and other
            // holds one.
            final List<Zone> selection = Stream.of(zones)
                .filter(new Predicate<Zone>() {
                    @Override
                    public boolean test(Zone item) {
                        // Throws NullPointerException for a zone with a null place name.
                        return item.getPlaceName().equals(title);
                    }
                })
                .toList();

            final List<Zone> other = Stream.of(zones)
                .filter(new Predicate<Zone>() {
                    @Override
                    public boolean test(Zone item) {
                        return !item.getPlaceName().equals(title);
                    }
                })
                .toList();

            view.addSelectableMarkers(marker, selection);
            view.addMarkers(other);
        }
    }

    @Override
    public void onPanelStateChanged(SlidingUpPanelLayout.PanelState panelState) {
        // Any other panel state matches neither case and leaves the view unchanged.
        switch(panelState) {
            case EXPANDED:
                view.collapseLayers();
                view.collapseIndicator();
                break;
            case COLLAPSED:
                view.expandPanel();
                view.expandIndicator();
                break;
        }
    }

    @Override
    public void onDataLoaded(MapGroups restoredState) {
        // A null argument keeps any earlier restored state.
        if(restoredState != null) {
            this.restoredState = restoredState;
        }

        // Without a stored tent, the save button is offered; with one, the localize button is
        // offered.
        if(locationStore.getPosition() == null) {
            view.hideLocalizeTent();
            view.showSaveTent();
        }
        else {
            view.showLocalizeTent();
            view.hideSaveTent();
        }

        // A new thread is created on every call, so each call also gets a new scheduler; destroy
        // quits the last one.
        HandlerThread thread = new HandlerThread("backgroundThread");

        // The thread was just created, so it is not yet alive and is started here.
        if(!thread.isAlive()) {
            thread.start();
        }

        // HandlerThread.getLooper waits until the started thread has prepared its looper.
        backgroundScheduler = AndroidSchedulers.from(thread.getLooper());

        layerSubscription = layerProvider.observeLayers()
            .subscribeOn(backgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<RankedItem>>() {
                @Override
                public void accept(List<RankedItem> newLayers) {
                    updateLayers(newLayers);
                    // Stored after updateLayers, so the next emission is compared against this
                    // list.
                    layers = newLayers;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

        boundsSubscription = boundsCalculator.observeBounds()
            .subscribeOn(backgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<LatLngBounds>() {
                @Override
                public void accept(LatLngBounds newBounds) {
                    updateBounds(newBounds);
                    bounds = newBounds;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

        view.onLocationEnabled();
    }

    @Override
    public void onLayerClick(RankedItem layer) {
        // Layers without a name are ignored.
        if(layer.getName() != null) {
            view.setLayerTitle(layer.getName());
            view.showLayerIcon(layer.getImage());
            view.collapseLayers();
            view.collapseIndicator();
            view.removeMarkers();

            selectLayer(layer);
        }
    }

    @Override
    public void showAllLayers() {
        // Clearing the selection makes onMarkerClick consider all zones again.
        selectedLayer = null;

        view.setLayerTitle(App.appContext.getString(R.string.all_layers));
        view.setLayerIcon(R.drawable.layer_all);
        view.collapseLayers();
        view.collapseIndicator();

        resetView();
    }

    @Override
    public void startLocationTracking() {
        // Subscribes on backgroundScheduler, so onDataLoaded must have run first.
        locationSubscription = locator.observeLocation()
            .subscribeOn(backgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Location>() {
                @Override
                public void accept(Location location) {
                    if(view != null) {
                        view.moveCameraToLocation(location);
                        view.onLocationEnabled();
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
    public void onLocateClicked() {
        // Without a stored tent, a loading dialog is shown while the location is awaited;
        // otherwise the find-tent screen opens.
        if(locationStore.getPosition() == null) {
            view.showLoadingTentLocationDialog();
        }
        else {
            view.openFindTent();
        }
    }

    @Override
    public void onMyLocalizationClicked() {
        // Only asks the view to check the permission; tracking starts elsewhere.
        view.checkLocationPermission();
    }

    @Override
    public void onCameraMoveStarted() {
        if(locationStore.getPosition() != null) {
            view.hideTentCloud();
            // The tent cloud goes and the selected tent marker gets its normal icon back.
            view.clearSelectedMarker();
        }
    }

    @Override
    public void clearLocation() {
        // After this, onLocateClicked pitches the tent again.
        locationStore.setPosition(null);

        view.hideLocalizeTent();
        view.showSaveTent();
        view.hideTentCloud();
        view.removeSelectedMarker();
    }

    @Override
    public void destroy() {
        // Subscriptions are disposed on the background scheduler they were subscribed on.
        backgroundScheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                layerSubscription.dispose();
                layerSubscription = null;

                boundsSubscription.dispose();
                boundsSubscription = null;

                locationSubscription.dispose();
                locationSubscription = null;

                dataSubscription.dispose();
                dataSubscription = null;
                // The runnable runs on the background thread, so myLooper is that thread's looper,
                // and quitting it ends the thread.
                android.os.Looper.myLooper().quit();
            }
        });
        // These fields are cleared at once on the calling thread, before the queued disposals run,
        // so callbacks that check view for null stop using it right away.
        view = null;
        layerData = null;
        restoredState = null;
    }

}
