/*
 * Hosts the map screen. It forwards lifecycle calls to the MapView, builds the presenter from its
 * arguments in onViewCreated and draws what the presenter pushes. Bounds arrive first through
 * showBounds, which waits for the map and its layout, sets up the camera and settings, and only
 * then asks the presenter to subscribe for zones. Drawn markers are kept in a list so a tap can
 * clear and redraw them, while polylines and polygons are added untracked.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap.view;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.config.data.MapDataRequest;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.util.MapUtils;
import pl.welratec.woodstock.deeplevel.entertainmentmap.EntertainmentMapContract;
import pl.welratec.woodstock.deeplevel.entertainmentmap.presenter.EntertainmentMapPresenterFactory;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;
import pl.welratec.woodstock.toplevel.map.view.MarkerInfoWindowAdapter;

public class EntertainmentMapFragment extends BaseFragment implements GoogleMap.OnMarkerClickListener,
    EntertainmentMapContract.EntertainmentMapView {

  @BindView(R.id.map_detail_header)
  NavigationHeaderView navigationHeaderView;
  @BindView(R.id.map_view)
  MapView mapView;
  @BindView(R.id.progress)
  ProgressBar progress;
  /**
   * Package-visible so FragmentInjector can set it; setupHeader and initMap read it, so it must be
   * set by the time onViewCreated calls setupHeader.
   */
  UiConfig theme;
  /**
   * Null until initMap runs; the presenter subscribes only from initMap, so zone drawing comes
   * after this is set.
   */
  private GoogleMap map;
  /**
   * Every marker added by the two marker methods, kept so clearMarkers can remove them.
   */
  private List<Marker> markers = new ArrayList<>();
  private EntertainmentMapContract.EntertainmentMapPresenter presenter;

  private void initMap(final LatLngBounds bounds, GoogleMap googleMap) {
    map = googleMap;

    // The 200 pixel padding keeps the bounds off the map edges; this form of newLatLngBounds needs
    // the map view already laid out.
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
    map.setMapType(4);
    map.setOnMarkerClickListener(this);
    map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getContext(), theme));

    map.getUiSettings()
        .setCompassEnabled(false);
    map.getUiSettings()
        .setZoomControlsEnabled(false);
    map.getUiSettings()
        .setMyLocationButtonEnabled(false);

    // Subscribing here makes zone loading wait until the camera and settings are ready; presenter
    // is null after onDestroyView.
    if (presenter != null) {
      presenter.subscribe();
    }
  }

  /**
   * A view that has not been laid out yet reports zero width and height.
   */
  private boolean isMapSized() {
    return mapView.getWidth() != 0 && mapView.getHeight() != 0;
  }

  /**
   * The two factories differ only in stagesOnly, which onViewCreated turns into the MapDataRequest
   * flag.
   */
  public static EntertainmentMapFragment newInstance(String placeName) {
    Bundle bundle = new Bundle();
    bundle.putString("placeName", placeName);
    bundle.putBoolean("stagesOnly", false);
    EntertainmentMapFragment fragment = new EntertainmentMapFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static EntertainmentMapFragment newStagesInstance(String placeName) {
    Bundle bundle = new Bundle();
    bundle.putString("placeName", placeName);
    bundle.putBoolean("stagesOnly", true);
    EntertainmentMapFragment fragment = new EntertainmentMapFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Tints the spinner and header with the theme's colors, and routes the back button to
   * onBackRequested.
   */
  private void setupHeader() {
    progress.getIndeterminateDrawable()
        .setColorFilter(theme.getPrimaryColor(), PorterDuff.Mode.SRC_ATOP);
    navigationHeaderView.applyColors(theme.getPrimaryColor(), theme.getSecondaryColor());
    navigationHeaderView.setBackButtonVisible(true);
    navigationHeaderView.setOnBackClickListener(view -> onBackRequested());
    navigationHeaderView.setTitle(R.string.title_map);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // mapView may already be null here, for example once the binding's unbind has cleared it.
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.entertainment_map;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // mapView must be bound when the super call returns, since MapView needs onCreate before its
    // other lifecycle calls.
    mapView.onCreate(savedInstanceState);

    return view;
  }

  @Override
  public void clearMarkers() {
    // Only listed markers are removed; polylines and polygons stay on the map.
    for (Marker marker : markers) {
      marker.remove();
    }
    markers.clear();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection comes before setupHeader because the header colors come from theme.
    ComponentLocator.getComponent(getActivity())
        .inject(this);

    setupHeader();

    // Without arguments no presenter is made, so nothing loads and the map is never set up.
    if (getArguments() != null) {
      presenter = EntertainmentMapPresenterFactory.create(this, getArguments().getString("placeName"), theme);
      presenter.attach(new MapDataRequest(getArguments().getBoolean("stagesOnly")));
    }
  }

  @Override
  public void showBounds(final LatLngBounds bounds) {
    // The callback runs on the main thread once the map object exists.
    mapView.getMapAsync(new OnMapReadyCallback() {
      @Override
      public void onMapReady(GoogleMap googleMap) {
        if (isMapSized()) {
          initMap(bounds, googleMap);
        } else {
          // Camera bounds need the view's size, so wait for the first layout
          mapView.getViewTreeObserver()
              .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                  // Removed first so later layout passes do not set up the map again.
                  mapView.getViewTreeObserver()
                      .removeOnGlobalLayoutListener(this);
                  initMap(bounds, googleMap);
                }
              });
        }
      }
    });
  }

  @Override
  public void showMarkersWithSelected(Marker activeMarker, List<Zone> markers) {
    for (Zone zone : markers) {
      // Each zone's marker sits at its first point, so a zone needs at least one point.
      LatLng location = zone.getPoints()
          .get(0);
      Marker marker = map.addMarker(MapUtils
          .createMarkerOptions(zone.getPlaceName(), location, zone.getSelection()));
      // The tag carries the place name that onMarkerSelected matches on the next tap.
      marker.setTag(zone.getPlaceName());
      marker.setTitle(zone.getPlaceName());

      // Exact coordinate equality picks the window: of two selected zones at different points,
      // only the one at the tapped position opens its info window.
      if (activeMarker.getPosition().longitude == location.longitude && activeMarker.getPosition().latitude == location.latitude) {
        marker.showInfoWindow();
      }
      this.markers.add(marker);
    }
    // Hides the spinner after any batch, even an empty one.
    progress.setVisibility(View.GONE);
  }

  @Override
  public void showPolylines(List<Zone> polylines) {
    for (Zone zone : polylines) {
      // Copied into an array because PolylineOptions.add takes varargs.
      LatLng[] points = zone.getPoints().toArray((new LatLng[zone.getPoints().size()]));
      PolylineOptions polylineOptions = new PolylineOptions()
          .add(points)
          .color(zone.getStrokeColor());
      map.addPolyline(polylineOptions);
    }
  }

  @Override
  public void showHighlightedMarkers(List<Zone> markers, String placeName) {
    for (Zone zone : markers) {
      Marker marker;
      // The marker whose place name equals placeName uses the selection style and opens its
      // info window; the others use the highlight style.
      if (placeName != null && placeName.equals(zone.getPlaceName())) {
        marker = map.addMarker(MapUtils
            .createMarkerOptions(zone.getPlaceName(), zone.getPoints()
                .get(0), zone.getSelection()));
        marker.showInfoWindow();
      } else {
        marker = map.addMarker(MapUtils
            .createMarkerOptions(zone.getPlaceName(), zone.getPoints()
                .get(0), zone.getHighlight()));
      }

      // Read back as the place name when this marker is tapped.
      marker.setTag(zone.getPlaceName());
      this.markers.add(marker);
    }
    progress.setVisibility(View.GONE);
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    presenter.onMarkerSelected(marker);
    // Returning true consumes the tap, so the map skips its default centering and info window and
    // the presenter's redraw decides which window opens.
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // MapView needs each host lifecycle call forwarded, as done here and in onPause, onStart,
    // onStop, onLowMemory and onDestroy.
    mapView.onResume();
  }

  @Override
  public void showPolygons(final List<Zone> polygons) {
    for (Zone zone : polygons) {
      LatLng[] points = zone.getPoints().toArray((new LatLng[zone.getPoints().size()]));
      PolygonOptions polygonOptions = new PolygonOptions()
          .add(points)
          .fillColor(zone.getFillColor())
          .zIndex(zone.getOrder())
          .strokeColor(zone.getStrokeColor());
      map.addPolygon(polygonOptions);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override
  public void onDestroyView() {
    // Detached before the views go, so late results are dropped instead of reaching a view being
    // destroyed.
    presenter.detach();
    presenter = null;
    super.onDestroyView();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mapView.onLowMemory();
  }

  @Override
  public void onStart() {
    super.onStart();
    mapView.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    mapView.onStop();
  }

}
