/*
 * Drives the map screen. attach stores the request filter, starts a background looper thread and
 * loads the stage bounds, which reach the view through showBounds. The view then calls subscribe,
 * which loads the zone groups with that filter and renders them. Both loads run on the looper
 * thread and deliver on the main thread. lastState keeps the last groups so marker taps can redraw
 * from them, and detach disposes both loads and stops the thread.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap.presenter;

import android.os.HandlerThread;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.List;

import pl.welratec.woodstock.config.data.MapDataRequest;
import pl.welratec.woodstock.config.data.MapDataSource;
import pl.welratec.woodstock.model.MapGroups;
import pl.welratec.woodstock.deeplevel.entertainmentmap.EntertainmentMapContract;
import pl.welratec.woodstock.deeplevel.entertainmentmap.presenter.source.BoundsSource;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;

public class EntertainmentMapPresenterImpl implements EntertainmentMapContract.EntertainmentMapPresenter {

  private final MapDataSource mapDataSource;
  private final BoundsSource boundsSource;
  private final String placeName;
  /**
   * Starts as a one-point box at 0,0; updateBounds shows only bounds that differ from this stored
   * value, so loaded bounds equal to it would never reach the view.
   */
  private LatLngBounds bounds = LatLngBounds.builder()
      .include(new LatLng(0, 0))
      .build();
  /**
   * Nulled by detach; render and updateBounds check it, so results arriving after detach are
   * dropped.
   */
  private EntertainmentMapContract.EntertainmentMapView view;
  private MapDataRequest filter;
  /**
   * Wraps the looper of the thread started in attach; subscribe and detach both use it, so attach
   * must run first.
   */
  private Scheduler scheduler;
  /**
   * Empty groups at first, so a first load that is itself empty is not rendered.
   */
  private MapGroups lastState = new MapGroups(Collections.emptyList(), Collections.emptyList(), Collections.emptyList());

  /**
   * Both start already disposed, so disposing them in detach has no effect when a load never
   * started.
   */
  private Disposable stageSubscription = Disposables.disposed();
  private Disposable boundsSubscription = Disposables.disposed();


  public EntertainmentMapPresenterImpl(EntertainmentMapContract.EntertainmentMapView view,
                                       MapDataSource mapDataSource, BoundsSource boundsSource, String placeName) {
    this.view = view;
    this.mapDataSource = mapDataSource;
    this.placeName = placeName;
    this.boundsSource = boundsSource;
  }

  private void updateBounds(LatLngBounds bounds) {
    if (view != null && !this.bounds.equals(bounds)) {
      view.showBounds(bounds);
    }
  }

  /**
   * Draws only non-empty groups and only when the data differs from the last render.
   */
  private void render(MapGroups elements) {
    if (view != null && !lastState.equals(elements)) {
      if (!elements.getMarkers()
          .isEmpty()) {
        // The screen's place name is passed along, so the zone with that name is drawn in the
        // selection style with its info window open.
        view.showHighlightedMarkers(elements.getMarkers(), placeName);
      }
      if (!elements.getPolylines()
          .isEmpty()) {
        view.showPolylines(elements.getPolylines());
      }
      if (!elements.getPolygons()
          .isEmpty()) {
        view.showPolygons(elements.getPolygons());
      }
    }
  }

  @Override
  public void subscribe() {
    // The view calls this once the map is ready; with no prior attach, the filter and scheduler
    // would still be null.
    stageSubscription = mapDataSource.loadMapData(filter)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<MapGroups>() {
          @Override
          public void accept(MapGroups elements) {
            render(elements);
            // Stored only after render, so render can compare the new groups with the previous
            // ones.
            lastState = elements;
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            throwable.printStackTrace();
          }
        });
  }

  @Override
  public void onMarkerSelected(Marker marker) {
    // The tapped marker's tag holds the zone's place name, which is matched against each zone below.
    String itemName = marker.getTag()
        .toString();
    // Redraws every marker, splitting the markers into zones matching the tapped place name and all
    // other zones.
    view.clearMarkers();
    // Before any load this list is empty, so a tap only clears the map's markers.
    List<Zone> markers = lastState.getMarkers();
    List<Zone> selectedZones = Stream.of(markers)
        .filter(new Predicate<Zone>() {
          @Override
          public boolean test(Zone zone) {
            return zone.getPlaceName()
                .equals(itemName);
          }
        })
        .toList();

    List<Zone> highlightedZones =  Stream.of(markers)
        .filter(new Predicate<Zone>() {
          @Override
          public boolean test(Zone zone) {
            return !zone.getPlaceName()
                .equals(itemName);
          }
        })
        .toList();
    // Matching zones get the selection style; the others get the highlight style, because a null
    // place name matches no zone.
    view.showMarkersWithSelected(marker, selectedZones);
    view.showHighlightedMarkers(highlightedZones, null);
  }

  @Override
  public void attach(MapDataRequest filter) {
    this.filter = filter;

    // Data is loaded on a dedicated looper thread and delivered on the main thread
    HandlerThread thread = new HandlerThread("backgroundThread");
    // A newly made thread is not alive, so it is started here; getLooper then waits until its
    // looper is ready.
    if (!thread.isAlive()) {
      thread.start();
    }
    scheduler = AndroidSchedulers.from(thread.getLooper());

    boundsSubscription = boundsSource.loadBounds()
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<LatLngBounds>() {
          @Override
          public void accept(LatLngBounds bounds) {
            updateBounds(bounds);
            // Stored after updateBounds, which needs the previous value for its comparison.
            EntertainmentMapPresenterImpl.this.bounds = bounds;
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            throwable.printStackTrace();
          }
        });
  }

  @Override
  public void detach() {
    // Subscriptions are disposed on the same background thread they run on
    scheduler.scheduleDirect(new Runnable() {
      @Override
      public void run() {
        stageSubscription.dispose();
        boundsSubscription.dispose();
        // This runs on the attach's thread, which ends once this message is done.
        android.os.Looper.myLooper().quit();
      }
    });
    // Cleared at once on the caller's thread while disposal runs later on the looper, so any
    // result delivered in between is dropped by the null checks.
    view = null;
  }
}
