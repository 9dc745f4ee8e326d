/*
 * Hosts a Google Map that shows zone polygons, polylines and place markers, a sliding panel of
 * selectable layers, and controls to save, locate and remove a tent position. It serves as the
 * MapContract view for a layer presenter. The presenter is built in onViewCreated and handed the
 * tent source that setTentSource stored earlier. moveToBounds fetches the map asynchronously,
 * waits until the map view has a size, then moves the camera, registers listeners and starts the
 * presenter. Lifecycle calls are forwarded to the MapView, and a flag kept in the saved state
 * retries dismissing the loading dialog after resume.
 */
package pl.welratec.woodstock.toplevel.map.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHostFragment;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.analytics.AnalyticsEvents;
import pl.welratec.woodstock.core.util.MarkerFactory;
import pl.welratec.woodstock.core.util.PermissionUtils;
import pl.welratec.woodstock.model.MapGroups;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.findtent.view.FindTentActivity;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.toplevel.map.MapContract;
import pl.welratec.woodstock.toplevel.map.overlay.RankedItem;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;
import pl.welratec.woodstock.toplevel.map.presenter.MapPresenterFactory;
import pl.welratec.woodstock.toplevel.map.view.adapter.LayersAdapter;

/**
 * Besides the view contract, it receives marker clicks, camera-move starts, and the location found
 * by the loading dialog.
 */
public class MapFragment extends NavigationHostFragment implements GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraMoveStartedListener, MapContract.MapView,
        LoadingTentLocationDialog.LocationCallback {

    @Inject
    UiConfig theme;

    @BindView(R.id.my_localization)
    FloatingActionButton myLocalization;

    @BindView(R.id.all_layers)
    ViewGroup allLayers;

    @BindView(R.id.all_layers_image)
    ImageView allLayersImage;

    @BindView(R.id.expandable_indicator)
    ImageView expandableIndicator;

    @BindView(R.id.layers_header)
    View layersHeader;

    @BindView(R.id.layer_icon_image)
    ImageView layerIcon;

    @BindView(R.id.layer_title)
    TextView layerTitle;

    @BindView(R.id.tent_cloud)
    LinearLayout tentCloud;

    @BindView(R.id.tent_progress)
    ProgressBar progress;

    @BindView(R.id.save_localize_tent)
    CardView saveLocalizeTentContainer;

    @BindView(R.id.save_tent)
    TextView saveTent;

    @BindView(R.id.localize_tent)
    TextView localizeTent;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.layers)
    GridView layers;

    @BindView(R.id.map_toolbar)
    android.support.v7.widget.Toolbar toolbar;

    /**
     * Exists only between setupLayers and teardownLayers. setLayers dereferences it, so layers can
     * be set only while the view exists.
     */
    private LayersAdapter layersAdapter;

    private Unbinder unbinder;

    /**
     * Assigned only in setupMap. Methods that draw, add markers or move the camera dereference it,
     * so they need the map to be set up first.
     */
    private GoogleMap googleMap;

    /**
     * Collects the markers from addMarkers and addSelectableMarkers so that removeMarkers can
     * reach them. The tent marker is not added here.
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * Set by setSelectedMarker to the marker showing the selected icon. clearSelectedMarker resets
     * it to null.
     */
    private Marker selectedMarker;

    /**
     * Read once in onViewCreated and passed to the new presenter. It is still null there if
     * setTentSource was never called.
     */
    private MapGroups tentSource;

    /**
     * Null after onDestroyView, which is why the map and dialog callbacks check it before use.
     */
    private MapContract.Presenter presenter;

    /**
     * Set when dismissing the loading dialog throws IllegalStateException. The dismissal is then
     * retried in onResume(). The flag survives a state save under the same key.
     */
    private boolean shouldDismissLoadingDialog;

    private void setupMap(final LatLngBounds bounds, final GoogleMap map) {
        googleMap = map;
        // newLatLngBounds without explicit dimensions needs the map to be laid out, which is why
        // moveToBounds checks the size first. A padding of 0 fits the bounds edge to edge.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        googleMap.setMapType(4);
        // The listeners can only be registered now, because the map instance exists only once
        // getMapAsync delivers it.
        googleMap.setOnCameraMoveStartedListener(MapFragment.this);
        googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(requireContext(), theme));
        googleMap.setOnMarkerClickListener(MapFragment.this);
        // Turns three map UI settings off through the getUiSettings() object.
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Enables the my-location layer only if the permission check in setLocationEnabled passes.
        setLocationEnabled(true);

        // The presenter is not started until googleMap has been assigned above.
        if (presenter != null) {
            presenter.start();
        }
    }

    private void setLocationEnabled(boolean isEnabled) {
        // Only coarse permission is checked. setMyLocationEnabled throws a SecurityException when
        // no location permission is granted, so the call is skipped in that case and also while no
        // map exists.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && googleMap != null) {
            googleMap.setMyLocationEnabled(isEnabled);
        }
    }

    private boolean isMapSized() {
        // True only when both sides are non-zero. For example, a 1080x0 view before layout gives
        // false.
        return !(mapView.getWidth() == 0 || mapView.getHeight() == 0);
    }

    private void setupLayers() {
        // Starts empty. setLayers fills it later, once layers arrive.
        layersAdapter = new LayersAdapter(getActivity(), Collections.<RankedItem>emptyList(), theme);
        layers.setAdapter(layersAdapter);
        layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is read from the GridView at click time, and the grid position is
                // mapped to a layer.
                final RankedItem layer = ((LayersAdapter) layers.getAdapter()).getLayer(position);
                presenter.onLayerClick(layer);
            }
        });
    }

    private void teardownLayers() {
        layersAdapter.clearContext();
        layers.setAdapter(null);
        layersAdapter = null;
        layers.setOnItemClickListener(null);
    }

    private boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The all_layers_text view has no bound field, so it is looked up in the root view that
     * onViewCreated passes in.
     */
    private void applyTheme(final View view) {
        layersHeader.setBackgroundColor(theme.getBackgroundColor());
        allLayers.setBackgroundColor(theme.getBackgroundColor());

        myLocalization.setBackgroundTintList(ColorStateList.valueOf(theme.getAccentColor()));
        saveLocalizeTentContainer.setCardBackgroundColor(theme.getAccentColor());

        final int accentColor = theme.getAccentColor();
        layerIcon.setColorFilter(accentColor);
        allLayersImage.setColorFilter(accentColor);
        progress.getIndeterminateDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);

        ImageViewCompat.setImageTintList(expandableIndicator, ColorStateList.valueOf(theme.getAccentColor()));

        toolbar.setTitleTextColor(theme.getAccentColor());
        toolbar.setBackgroundColor(theme.getBackgroundColor());

        layerTitle.setTextColor(theme.getAccentColor());
        ((TextView) view.findViewById(R.id.all_layers_text)).setTextColor(theme.getAccentColor());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against unbinding in onDestroyView having already cleared the field.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.map;
    }

    @Override
    public void showTentCloud(final LatLng markerPoint) {
        final android.view.ViewGroup.LayoutParams params = tentCloud.getLayoutParams();
        // Centers the cloud horizontally over the marker and lifts it by the cloud's own height
        // plus 1.5 marker sizes. For a marker at screen point (500, 800), a 200x100 cloud and a 40
        // px marker: x = 500 - 100 = 400 and y = 800 - 100 - 60 = 640.
        final Point screenPosition = googleMap.getProjection().toScreenLocation(markerPoint);
        tentCloud.setTranslationX(screenPosition.x - params.width / 2);
        tentCloud.setTranslationY(screenPosition.y - params.height - (int) (getResources().getDimensionPixelSize(R.dimen.tent_marker_size) * 1.5));
        tentCloud.setVisibility(View.VISIBLE);
        tentCloud.setAlpha(1f);
    }

    @Override
    public void animateToBounds(final LatLngBounds bounds) {
        // Unlike setupMap, this animates the camera and keeps 100 px of padding around the bounds.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    @Override
    public void expandPanel() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void addSelectableMarkers(final Marker clickedMarker, final List<Zone> zones) {
        // Each zone gets one marker at its first point, so every zone must have at least one
        // point.
        for (final Zone zone : zones) {
            final LatLng markerPoint = zone.getPoints()
                    .get(0);
            // These markers use the zone's selection value, whereas addMarkers uses its highlight
            // value.
            final Marker marker = googleMap
                    .addMarker(MarkerFactory.createMarkerOptions(zone.getPlaceName(), markerPoint, zone.getSelection()));

            // Unlike addMarkers, these markers also get a title, and the one matching the clicked
            // position opens its info window.
            marker.setTag(zone.getPlaceName());
            marker.setTitle(zone.getPlaceName());

            // Compares the two LatLng fields exactly. Only a zone whose first point equals the
            // clicked marker's position gets showInfoWindow() called.
            if (clickedMarker.getPosition().longitude == markerPoint.longitude && clickedMarker.getPosition().latitude == markerPoint.latitude) {
                marker.showInfoWindow();
            }
            markers.add(marker);
        }
        // The progress bar is hidden once the loop ends, even when the zone list is empty.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void addMarkers(final List<Zone> zones) {
        for (final Zone zone : zones) {
            final LatLng markerPoint = zone.getPoints()
                    .get(0);
            final Marker marker = googleMap
                    .addMarker(MarkerFactory.createMarkerOptions(zone.getPlaceName(), markerPoint, zone.getHighlight()));

            marker.setTag(zone.getPlaceName());
            markers.add(marker);
        }
        progress.setVisibility(View.GONE);
    }

    @Override
    public void addTentMarker(final LatLng tentLocation) {
        // The tent marker uses the normal marker icon. It is neither tagged nor kept in markers,
        // so removeMarkers leaves it on the map.
        final BitmapDescriptor icon = MarkerFactory.createMarkerIcon(getContext(), getResources(), theme);
        googleMap.addMarker(new MarkerOptions()
                .position(tentLocation)
                .icon(icon));
    }

    @Override
    public void collapseIndicator() {
        // Rotation 0 here and 180 in expandIndicator switch the indicator between its two states.
        expandableIndicator.animate().rotation(0);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, root);
        // MapView needs its own onCreate, with the saved state, before its other lifecycle calls.
        mapView.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the pending-dismiss flag saved in onSaveInstanceState().
            shouldDismissLoadingDialog = savedInstanceState.getBoolean("SHOULD_DISMISS_LOADING_TENT_LOCATION_DIALOG_AFTER_RESUME", false);
        }

        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because applyTheme, setupLayers and the presenter factory all
        // read theme.
        ComponentLocator.getComponent(requireActivity()).inject(this);

        applyTheme(view);
        // The adapter is created before the presenter, so setLayers has an adapter even if the
        // presenter provides layers right away.
        setupLayers();

        presenter = MapPresenterFactory.createLayerPresenter(this, getActivity(), theme);
        // Receives whatever setTentSource stored before the view was created, possibly null.
        presenter.onDataLoaded(tentSource);
    }

    @Override
    public void collapseLayers() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @OnClick(R.id.all_layers)
    public void onAllLayersClick() {
        presenter.showAllLayers();
    }

    @Override
    public void drawPolygons(final List<Zone> polygons) {
        for (Zone zone : polygons) {
            final List<LatLng> points = zone.getPoints();
            // The list is copied into an array sized to match and passed to the varargs add.
            final LatLng[] mapPoints = points.toArray(new LatLng[points.size()]);

            // The zone's order becomes the polygon's z-index, so zones with higher order are drawn
            // over those with lower order.
            final PolygonOptions polygonOptions = new PolygonOptions()
                    .add(mapPoints)
                    .fillColor(zone.getFillColor())
                    .zIndex((float) zone.getOrder())
                    .strokeColor(zone.getStrokeColor());
            googleMap.addPolygon(polygonOptions);
        }
    }

    @Override
    public void drawPolylines(final List<Zone> polylines) {
        for (Zone zone : polylines) {
            final List<LatLng> points = zone.getPoints();
            final LatLng[] mapPoints = points.toArray(new LatLng[points.size()]);

            // Polylines use only the stroke color. The zone's fill color and order are not applied
            // here.
            final PolylineOptions polyline = new PolylineOptions()
                    .add(mapPoints)
                    .color(zone.getStrokeColor());
            googleMap.addPolyline(polyline);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // The MapView writes its state into the same bundle that onCreateView later passes to
            // mapView.onCreate.
            mapView.onSaveInstanceState(outState);
        }

        // Persists a pending dismissal, so a dismissal that failed before the state save is still
        // retried in onResume after recreation.
        outState.putBoolean("SHOULD_DISMISS_LOADING_TENT_LOCATION_DIALOG_AFTER_RESUME", shouldDismissLoadingDialog);
    }

    @Override
    public void expandIndicator() {
        expandableIndicator.animate().rotation(180f);
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onPause();
    }

    @Override
    public void clearSelectedMarker() {
        if (selectedMarker != null) {
            // An IllegalArgumentException from setting the icon is ignored. The finally block
            // clears the field in every case, so a repeated call does nothing.
            try {
                final BitmapDescriptor icon = MarkerFactory.createMarkerIcon(getContext(), getResources(), theme);
                selectedMarker.setIcon(icon);
            } catch (IllegalArgumentException e) {
            } finally {
                selectedMarker = null;
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        presenter.onMarkerClick(marker);
        // Returning true consumes the click, so the map does not run its default behavior of
        // centering on the marker and opening its info window.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is destroyed and set to null first, so later map or dialog callbacks that
        // check it do nothing.
        presenter.destroy();
        presenter = null;

        // Runs while googleMap is still referenced, so the my-location layer can be switched off.
        setLocationEnabled(false);

        teardownLayers();

        // The map view goes with the fragment's view, before unbind drops it.
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void hideLocalizeTent() {
        localizeTent.setVisibility(View.GONE);
    }

    @Override
    public void hideSaveLocalize() {
        saveLocalizeTentContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideSaveTent() {
        saveTent.setVisibility(View.GONE);
    }

    @Override
    public void hideTentCloud() {
        tentCloud.setAlpha(0f);
        tentCloud.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingTentLocationDialog() {
        final LoadingTentLocationDialog dialog = LoadingTentLocationDialog.newInstance();
        // Registering the fragment as callback lets onLocationReceived pass the found location to
        // the presenter.
        dialog.setCallback(this);
        // Showing the dialog under TAG lets dismissLoadingTentLocationDialog find it again.
        dialog.show(getActivity()
                .getSupportFragmentManager(),
                LoadingTentLocationDialog.TAG);
        AnalyticsEvents.logPitchMyTent();
    }

    @Override
    public void checkLocationPermission() {
        if (hasFineLocationPermission()) {
            presenter.startLocationTracking();
        } else {
            // Request code 200 sends the result to startLocationTracking in
            // onRequestPermissionsResult.
            PermissionUtils.requestPermission(getActivity(), 200, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @OnClick(R.id.layers_header)
    public void onLayersHeaderClick() {
        presenter.onPanelStateChanged(slidingLayout.getPanelState());
    }

    @OnClick(R.id.my_localization)
    public void onMyLocalizationClick() {
        if (hasFineLocationPermission()) {
            presenter.onMyLocalizationClicked();
        } else {
            // Request code 100 sends the result to onMyLocalizationClicked in
            // onRequestPermissionsResult.
            PermissionUtils.requestPermission(getActivity(), 100, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // A refused permission does nothing, and unknown request codes are ignored.
        switch (requestCode) {
            case 100:
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    presenter.onMyLocalizationClicked();
                }
                break;
            case 200:
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    presenter.startLocationTracking();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void moveCameraToLocation(final Location location) {
        // Jumps without animation to the location at a fixed zoom level of 13.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
    }

    @Override
    public void moveToBounds(final LatLngBounds bounds) {
        // Each call fetches the map again and ends in setupMap, which also registers the listeners
        // and starts the presenter again.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                if (isMapSized()) {
                    setupMap(bounds, googleMap);
                } else {
                    // the map has no size yet, so wait for the first layout pass
                    mapView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    // The listener removes itself first, so repeated layout passes
                                    // run setupMap only once for this request.
                                    mapView.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                    setupMap(bounds, googleMap);
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onLocationEnabled() {
        // Re-runs the permission and map check and turns the my-location layer on if both now
        // pass.
        setLocationEnabled(true);
    }

    @Override
    public void onLocationReceived(final Location location) {
        if (presenter != null) {
            presenter.onLocationChanged(location);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onResume();
    }

    @Override
    public void onCameraMoveStarted(final int reason) {
        if (presenter != null) {
            // Any start of a camera move is reported to the presenter, whatever its reason.
            presenter.onCameraMoveStarted();
        }
    }

    @Override
    public void removeMarkers() {
        // Removes each tracked marker from the map. The markers list keeps its entries.
        for (final Marker marker : markers) {
            marker.remove();
        }
    }

    @OnClick(R.id.remove_tent)
    public void onRemoveTentClick() {
        presenter.clearLocation();
        AnalyticsEvents.logFoldMyTent();
    }

    @Override
    public void openFindTent() {
        startActivity(new Intent(getContext(), FindTentActivity.class));
    }

    @OnClick(R.id.save_localize_tent)
    public void onSaveLocalizeTentContainerClick() {
        presenter.onLocateClicked();
    }

    @Override
    public void setLayerIcon(final int mapLayerIconDrawable) {
        layerIcon.setImageResource(mapLayerIconDrawable);
    }

    @Override
    public void showLayerIcon(final String icon) {
        // The shared Cloudinary instance turns the icon string into a full URL, and Glide then
        // loads it into layerIcon.
        final String formatedUrl = App.cloudinary.buildUrl(icon);
        Glide.with(getContext())
                .load(formatedUrl)
                .into(layerIcon);
    }

    @Override
    public void setLayerTitle(final String title) {
        layerTitle.setText(title);
    }

    @Override
    public void setLayers(final List<RankedItem> layerList) {
        // Receiving layers also hides the toolbar and shows the layers header, which showToolbar
        // reverses.
        layersAdapter.setLayers(layerList);
        layersAdapter.notifyDataSetChanged();

        toolbar.setVisibility(View.GONE);
        layersHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedMarker(final Marker marker) {
        selectedMarker = marker;
        // Assumes the marker is non-null. A later clearSelectedMarker call puts back the normal
        // icon and clears the field.
        selectedMarker.setIcon(MarkerFactory.createSelectedMarkerIcon(getContext(), getResources(), theme));
    }

    @Override
    public void setTentSource(final MapGroups source) {
        tentSource = source;
    }

    @Override
    public void showLocalizeTent() {
        localizeTent.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeSelectedMarker() {
        if (selectedMarker != null) {
            // Removes the marker from the map but keeps the field set, unlike clearSelectedMarker.
            selectedMarker.remove();
        }
    }

    @Override
    public void showSaveTent() {
        saveTent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToolbar() {
        layersHeader.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onStart();

        // Retries a dismissal that threw earlier and then resets the flag so the retry happens
        // once.
        if (shouldDismissLoadingDialog) {
            dismissLoadingTentLocationDialog();
            shouldDismissLoadingDialog = false;
        }
    }

    @Override
    public void dismissLoadingTentLocationDialog() {
        // Looking the dialog up by TAG instead of holding a reference also finds a dialog that the
        // fragment manager restored.
        final DialogFragment dialog = (DialogFragment) getActivity()
                .getSupportFragmentManager().findFragmentByTag(LoadingTentLocationDialog.TAG);
        if (dialog != null) {
            // dismiss can throw IllegalStateException once the fragment state has been saved, and
            // the flag records that the dismissal is still owed.
            try {
                dialog.dismiss();
            } catch (IllegalStateException e) {
                // dismissed later in onResume()
                shouldDismissLoadingDialog = true;
            }
        }
    }
}
