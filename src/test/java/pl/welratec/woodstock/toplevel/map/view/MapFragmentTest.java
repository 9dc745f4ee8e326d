/*
 * Robolectric tests for the Map tab. The first test covers the festival layers: markers, lines and
 * areas with their colours, camera bounds, filtering by layer, selecting a marker and the
 * my-location permission flow. The second pitches a tent, which needs a fix accurate to under 10
 * m, and then removes it. The third checks that a stored tent and layer positions from the
 * database show on start. Map content loads off the main thread, so tests poll with await before
 * asserting. mapOf, await, fix and titles are public or package-visible so other tests can reuse
 * them.
 */
package pl.welratec.woodstock.toplevel.map.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.deeplevel.findtent.view.FindTentActivity;
import pl.welratec.woodstock.toplevel.map.source.CoordinateStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MapFragmentTest {

    @After
    public void closeScreens() {
        // Only the app is closed here; the test that writes to the database resets it itself.
        StartApp.close();
    }

    /** The map a MapView hands out. */
    public static GoogleMap mapOf(MapView view) {
        // A one-slot array lets the lambda hand out the map; if the callback has not run after
        // idling, null is returned.
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(ready -> map[0] = ready);
        StartApp.idle();
        return map[0];
    }

    /** Runs the main looper until the condition holds (work on background threads takes a while). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 tries of 50 ms, about 10 seconds. It returns quietly if the condition never
        // holds, so the caller's next assertion is what fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            StartApp.idle();
        }
    }

    /** A GPS fix as the location stand-in gets it from LocationManager. */
    public static Location fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        // Stamps the fix with the current wall clock and elapsed-time clock.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        // Keeps the map's marker order, which the assertions rely on.
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private View openMapTab(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        ((View) StartApp.findText(root, "Map").getParent()).performClick();
        // Idling lets the tab switch finish, so the my-location button exists; the map tab's
        // layout is two levels above it.
        StartApp.idle();
        // The map tab's layout is the one with the my-location button.
        return (View) root.findViewById(R.id.my_localization).getParent().getParent();
    }

    @Test
    public void mapShowsFestivalLayersSelectionAndMyLocation() throws Exception {
        Drive.settle();
        // Baseline taken before launch; compared after close to check the load thread ended.
        long threads = Drive.backgroundThreads();
        Activity activity = StartApp.launch();
        View screen = openMapTab(activity);
        GoogleMap map = mapOf(screen.findViewById(R.id.map_view));
        // Four markers means every layer's places have loaded.
        await(() -> map.getMarkers().size() == 4);

        assertEquals("[Main Stage, Small Stage, Workshop tent, Food court]", titles(map).toString());
        assertEquals(Color.parseColor("#2e7d32"), map.getPolylines().get(0).getColor());
        assertEquals(Color.parseColor("#80c62828"), map.getPolygons().get(0).getFillColor());
        assertEquals(Color.parseColor("#c62828"), map.getPolygons().get(0).getStrokeColor());
        // With all layers shown, the camera is fitted to bounds that cover every place.
        assertEquals(new LatLng(52.2285, 21.0105), map.getCameraBounds().southwest);
        assertEquals(new LatLng(52.231, 21.015), map.getCameraBounds().northeast);

        // A layer keeps only its places and fits the camera to them.
        GridView layers = screen.findViewById(R.id.layers);
        // Services is the grid's second item, hence position and id 1.
        layers.performItemClick(StartApp.findText(layers, "Services"), 1, 1);
        StartApp.idle();
        assertEquals("[Workshop tent, Food court]", titles(map).toString());
        assertEquals("Services", ((TextView) screen.findViewById(R.id.layer_title)).getText().toString());
        // The bounds shrink to the Services places only.
        assertEquals(new LatLng(52.2302, 21.014), map.getCameraBounds().northeast);

        // Tapping a marker selects its category and opens its info window.
        map.clickMarker(map.getMarkers().get(1));
        StartApp.idle();
        // After the tap, the selected marker comes first in the list.
        assertEquals("[Food court, Workshop tent]", titles(map).toString());
        assertEquals("Food court", map.getInfoWindowMarker().getTitle());
        assertNotNull(StartApp.findText(map.getInfoWindowView(), "Food court"));

        screen.findViewById(R.id.all_layers).performClick();
        StartApp.idle();
        // All four places are shown again.
        assertEquals(4, map.getMarkers().size());
        assertEquals("All layers", ((TextView) screen.findViewById(R.id.layer_title)).getText().toString());

        // My location: the permission first, then the camera goes to the user.
        LocationManager locations = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // The fix is ready before the button is tapped, so it is there once permission is granted.
        shadowOf(locations).simulateLocation(fix(52.25, 21.05, 20));
        screen.findViewById(R.id.my_localization).performClick();
        StartApp.idle();
        // The first tap only asks for fine location; the camera does not move yet.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Granting at the application level makes later permission checks pass; the result code 0
        // below is PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        // The wait ends once the camera is no longer fitted to bounds; its target is then the
        // simulated fix.
        await(() -> map.getCameraBounds() == null);
        assertEquals(new LatLng(52.25, 21.05), map.getCameraPosition().target);
        assertEquals(true, map.isMyLocationEnabled());

        // Closing the app destroys the map view with the fragment's view and ends the load thread.
        MapView mapView = screen.findViewById(R.id.map_view);
        StartApp.close();
        Drive.settle();
        assertEquals("destroyed", mapView.getLifecycleState());
        assertEquals(threads, Drive.backgroundThreads());
    }

    @Test
    public void tentIsPitchedWithAnAccurateFixAndRemoved() throws Exception {
        Activity activity = StartApp.launch();
        View screen = openMapTab(activity);
        GoogleMap map = mapOf(screen.findViewById(R.id.map_view));
        await(() -> map.getMarkers().size() == 4);
        LocationManager locations = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // Reads the same preferences the app writes, so it sees the tent position the app stores.
        CoordinateStore store = new CoordinateStore(new AppPreferences(activity));

        StartApp.findText(screen, "Pitch my tent here");
        // A 30 m accuracy, above the 10 m limit.
        shadowOf(locations).simulateLocation(fix(52.2290, 21.0130, 30));
        screen.findViewById(R.id.save_localize_tent_container).performClick();
        StartApp.idle();
        // The wait plus idling gives the location work time to see the fix before the checks.
        Thread.sleep(2500);
        StartApp.idle();
        // A fix less accurate than 10 m is not taken: the dialog keeps waiting.
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(LoadingTentLocationDialog.TAG));
        assertNull(store.getPosition());

        // An 8 m accuracy meets the limit, so this fix is taken as the tent position.
        shadowOf(locations).simulateLocation(fix(52.2291, 21.0131, 8));
        await(() -> map.getMarkers().size() == 5);
        assertEquals(new LatLng(52.2291, 21.0131), store.getPosition());
        assertNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(LoadingTentLocationDialog.TAG));
        // The tent is added after the four layer markers, so it is fifth.
        Marker tent = map.getMarkers().get(4);
        assertEquals(new LatLng(52.2291, 21.0131), tent.getPosition());
        assertNotNull(StartApp.findText(screen, "Find my tent"));

        // With a tent, the button opens the tent finder.
        screen.findViewById(R.id.save_localize_tent_container).performClick();
        // With a tent stored, the same button starts FindTentActivity instead of pitching again.
        assertEquals(FindTentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Selecting the tent marker shows the Remove tent action.
        map.clickMarker(tent);
        StartApp.idle();
        StartApp.findText(screen, "Remove tent").performClick();
        StartApp.idle();
        // Removal clears the stored position as well as the marker, and the button goes back to
        // Pitch my tent here.
        assertNull(store.getPosition());
        assertEquals(4, map.getMarkers().size());
        assertNotNull(StartApp.findText(screen, "Pitch my tent here"));
        assertNull(StartApp.findText(screen, "Remove tent"));
    }

    @Test
    public void storedTentAndLayerOrderComeBackOnStart() throws Exception {
        // Stored before launch, so the tent must come from preferences at start.
        new CoordinateStore(new AppPreferences(org.robolectric.RuntimeEnvironment.getApplication()))
                .setPosition(new LatLng(52.2291, 21.0131));
        // Position 0 puts Services first, ahead of Stages.
        FirebaseDatabase.getInstance().getReference("layers/layer_services/position").setValue(0);
        FirebaseDatabase.getInstance().getReference("layers/layer_services/updated_at").setValue(1790000000);
        // The finally resets the database even when an assertion fails, since the @After here does
        // not reset it.
        try {
            Activity activity = StartApp.launch();
            View screen = openMapTab(activity);
            GoogleMap map = mapOf(screen.findViewById(R.id.map_view));
            await(() -> map.getMarkers().size() == 5);

            // The pitched tent is on the map at once, and the button finds it.
            assertEquals(new LatLng(52.2291, 21.0131), map.getMarkers().get(0).getPosition());
            assertNotNull(StartApp.findText(screen, "Find my tent"));
            assertNull(StartApp.findText(screen, "Pitch my tent here"));
            // Layers are listed by their position.
            GridView layers = screen.findViewById(R.id.layers);
            assertEquals("Services", ((TextView) layers.getChildAt(0).findViewById(R.id.layer_name)).getText().toString());
            assertEquals("Stages", ((TextView) layers.getChildAt(1).findViewById(R.id.layer_name)).getText().toString());
        } finally {
            FirebaseDatabase.reset();
        }
    }
}
