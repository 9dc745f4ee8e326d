package pl.welratec.woodstock.toplevel.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.e;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import pl.welratec.woodstock.model2.MapGroups;
import pl.welratec.woodstock.toplevel.map.overlay.RankedItem;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;

public interface MapContract {

    /**
     * Operations the map presenter drives on its screen: camera, overlays, sliding panel,
     * selection, progress, permission, error and empty states.
     */
    interface View2 {

        void showUserLocation(Location location);
        void moveCamera(LatLng latLng);
        void animateCamera(LatLng latLng);
        void showBounds(LatLngBounds bounds);
        void animateBounds(LatLngBounds bounds);

        /**
         * Takes the map object as well as the zones, since zone overlays are drawn onto that map.
         */
        void showZones(e map, List<Zone> zones);
        void showGroups(MapGroups groups);
        void hideFilters();
        void showFilters();
        void showMap();

        void hideList();
        void showList();

        void showRankedItems(List<RankedItem> rankings);

        void setTitle(String slogan);
        /**
         * The value is a dimension for the sliding panel's collapsed height.
         */
        void setPanelHeight(int dimension);
        void expandPanel();
        void hidePanel();

        void hideDetails();
        void showDetails();

        void highlightMarker(e marker);
        void clearSelection();
        void highlightZones(List<Zone> markersArea);
        void showSelectedZones(List<Zone> markersArea);
        void updateZones(List<Zone> markerAreas);

        void showProgress();
        void hideProgress();

        /**
         * Explains why location is needed before requestLocationPermission triggers the system
         * dialog.
         */
        void showPermissionRationale();
        void requestLocationPermission();

        void showError();
        void hideError();

        void showEmpty();
        void hideEmpty();

        void showAddress(String address);

        void finish();
    }

    /**
     * Receives lifecycle, map, panel and user-input events from the view and decides which view
     * methods to call.
     */
    interface Presenter {

        void onStart();
        void onLocationChanged(Location loc);
        /**
         * Called once the map object is usable; map-dependent work has to wait for it.
         */
        void onMapReady(e map);
        void onPanelStateChanged(SlidingUpPanelLayout.d_2 newState);

        void onRankedItemSelected(RankedItem ranking);
        void onGroupSelected(MapGroups group);

        void onSearchClicked();

        void onFilterClicked();

        void onMyLocationClicked();

        void onBackPressed();
        void onStop();
        void onDestroy();

        void onRetryClicked();
    }
}
