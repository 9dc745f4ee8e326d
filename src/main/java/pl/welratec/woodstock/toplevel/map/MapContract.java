package pl.welratec.woodstock.toplevel.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import pl.welratec.woodstock.model.MapGroups;
import pl.welratec.woodstock.toplevel.map.overlay.RankedItem;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;

public interface MapContract {

    /**
     * Operations the map presenter drives on its screen: camera, overlays, layer panel, marker
     * selection, the tent and the location permission.
     */
    interface MapView {

        /** Fits the camera to the bounds once the map is ready and laid out, then reports it ready. */
        void moveToBounds(LatLngBounds bounds);
        void animateToBounds(LatLngBounds bounds);
        void moveCameraToLocation(Location location);

        /** Keeps the loaded groups so a recreated view can hand them to its new presenter. */
        void setTentSource(MapGroups source);
        void addMarkers(List<Zone> zones);
        /**
         * Adds the zones with their selected icon; the one at the tapped marker's position shows its
         * info window.
         */
        void addSelectableMarkers(Marker clickedMarker, List<Zone> zones);
        void drawPolylines(List<Zone> polylines);
        void drawPolygons(List<Zone> polygons);
        void removeMarkers();

        void setLayers(List<RankedItem> layerList);
        void showToolbar();
        void setLayerTitle(String title);
        void setLayerIcon(int mapLayerIconDrawable);
        void showLayerIcon(String icon);
        void expandPanel();
        void collapseLayers();
        void expandIndicator();
        void collapseIndicator();

        void addTentMarker(LatLng tentLocation);
        /** Gives the tent marker its selected icon. */
        void setSelectedMarker(Marker marker);
        /** Gives the selected tent marker its normal icon back. */
        void clearSelectedMarker();
        /** Takes the selected tent marker off the map. */
        void removeSelectedMarker();
        void showTentCloud(LatLng markerPoint);
        void hideTentCloud();
        void showSaveTent();
        void hideSaveTent();
        void showLocalizeTent();
        void hideLocalizeTent();
        void hideSaveLocalize();
        void showLoadingTentLocationDialog();
        void dismissLoadingTentLocationDialog();
        void openFindTent();

        /** Starts location tracking once the fine location permission is held, else asks for it. */
        void checkLocationPermission();
        void onLocationEnabled();
    }

    /**
     * Receives lifecycle, map, panel and user-input events from the view and decides which view
     * methods to call.
     */
    interface Presenter {

        /** Called once the map is ready: the tent and the map data go onto it. */
        void start();
        void onDataLoaded(MapGroups restoredState);
        void onLocationChanged(Location location);
        void onMarkerClick(Marker marker);
        void onPanelStateChanged(SlidingUpPanelLayout.PanelState panelState);
        void onLayerClick(RankedItem layer);
        void showAllLayers();
        void onMyLocalizationClicked();
        void startLocationTracking();
        void onLocateClicked();
        void onCameraMoveStarted();
        void clearLocation();
        void destroy();
    }
}
