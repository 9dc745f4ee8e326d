// Stand-in for Google Maps' MapView (not served): an empty FrameLayout that owns one GoogleMap
// and hands it to map-ready callbacks on the main thread, as the real view does. It takes
// the lifecycle calls, records the last one (getLifecycleState) and keeps the camera across a
// saved state.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String CAMERA_KEY = "com.google.android.gms.maps.MapView.camera";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GoogleMap map = new GoogleMap(this);
    private String lifecycleState = "initialized";

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // Any thread may call this here; the real view throws IllegalStateException off the main
        // thread.
        mainHandler.post(() -> callback.onMapReady(map));
    }

    public String getLifecycleState() {
        return lifecycleState;
    }

    /** onCreate: puts back the camera saved by onSaveInstanceState(Bundle). */
    public void onCreate(Bundle savedInstanceState) {
        lifecycleState = "created";
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (camera != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    /** onStart */
    public void onStart() {
        lifecycleState = "started";
    }

    /** onStop */
    public void onStop() {
        lifecycleState = "stopped";
    }

    /** onResume */
    public void onResume() {
        lifecycleState = "resumed";
    }

    /** onPause */
    public void onPause() {
        lifecycleState = "paused";
    }

    /** onDestroy */
    public void onDestroy() {
        lifecycleState = "destroyed";
    }

    /** onLowMemory: the stand-in holds no caches. */
    public void onLowMemory() {
    }

    /** onSaveInstanceState */
    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(CAMERA_KEY,
                new double[] {camera.target.latitude, camera.target.longitude, camera.zoom});
    }
}
