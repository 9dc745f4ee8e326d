// Stand-in for Google Maps' GoogleMap (not served): draws nothing, but keeps what is put on it
// (markers, polylines, polygons, camera, map type, my-location flag, UI settings, listeners) so the
// code and a run can see it. The camera follows CameraUpdates with Web Mercator math on the
// MapView's size. clickMarker and panTo let a run act as a user would.
// animateCamera is applied at once.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<PolygonOptions> polygons = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private LatLngBounds cameraBounds;
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(View view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** Moves the camera to the target as a user's drag would. */
    public void panTo(LatLng target) {
        move(CameraUpdateFactory.newLatLngZoom(target, camera.zoom), OnCameraMoveStartedListener.REASON_GESTURE);
    }

    private void move(CameraUpdate update, int reason) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        if (update.bounds == null) {
            camera = new CameraPosition(update.target, clampZoom(update.zoom));
            cameraBounds = null;
            return;
        }
        LatLngBounds bounds = update.bounds;
        float zoom = camera.zoom;
        int width = view.getWidth() - 2 * update.padding;
        int height = view.getHeight() - 2 * update.padding;
        // A view not yet laid out keeps the current zoom here; the real map throws
        // IllegalStateException.
        if (width > 0 && height > 0) {
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) {
                lngSpan += 360.0;
            }
            double xShare = lngSpan / 360.0;
            double yShare = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
            double tile = 256.0 * density();
            double zoomX = xShare > 0 ? log2(width / (tile * xShare)) : MAX_ZOOM;
            double zoomY = yShare > 0 ? log2(height / (tile * yShare)) : MAX_ZOOM;
            zoom = clampZoom((float) Math.min(zoomX, zoomY));
        }
        camera = new CameraPosition(bounds.getCenter(), zoom);
        cameraBounds = bounds;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The bounds of the last bounds update the camera fitted, or null after a point update. */
    public LatLngBounds getCameraBounds() {
        return cameraBounds;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(camera.target, camera.zoom, density(), view.getWidth(), view.getHeight());
    }

    /** The map type changes nothing, since nothing is drawn. */
    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here; the real map throws SecurityException without location
        // permission.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<PolylineOptions> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<PolygonOptions> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    /** Called by Marker.remove(). */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
        }
    }

    /** Called by Marker.showInfoWindow(): one info window is open at a time. */
    public void showInfoWindow(Marker marker) {
        if (markers.contains(marker)) {
            infoWindowMarker = marker;
        }
    }

    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /**
     * The view the info window adapter gives for the open info window (its whole window first,
     * else its contents), or null when no window is open or no adapter gives one.
     */
    public View getInfoWindowView() {
        if (infoWindowMarker == null || infoWindowAdapter == null) {
            return null;
        }
        View window = infoWindowAdapter.getInfoWindow(infoWindowMarker);
        return window != null ? window : infoWindowAdapter.getInfoContents(infoWindowMarker);
    }

    /**
     * Taps a marker as a user would: the click listener goes first; unless it consumes the tap,
     * the marker's info window opens and the camera centres on it. Returns whether it was consumed.
     */
    public boolean clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        move(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom),
                OnCameraMoveStartedListener.REASON_API_ANIMATION);
        return false;
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {

        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
