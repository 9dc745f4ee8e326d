/*
 * Defines how the map screen's view and presenter talk: the presenter loads bounds and zones and
 * pushes them to the view, which reports marker taps back.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import pl.welratec.woodstock.config.data.MapDataRequest;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;

public interface EntertainmentMapContract {

  interface EntertainmentMapView {

    void showBounds(LatLngBounds bounds);

    void showMarkersWithSelected(Marker activeMarker, List<Zone> markers);

    void showPolylines(List<Zone> polylines);

    void showHighlightedMarkers(List<Zone> markers, String placeName);

    void showPolygons(List<Zone> polygons);

    void clearMarkers();

  }

  interface EntertainmentMapPresenter {

    void subscribe();

    void onMarkerSelected(Marker marker);

    /**
     * In the presenter implementation this must run before subscribe, because it stores the filter
     * and the scheduler that subscribe uses.
     */
    void attach(MapDataRequest filter);

    void detach();

  }
}
