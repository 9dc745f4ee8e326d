/*
 * Drives the find-tent screen and the location tracker under Robolectric. The first test stores a
 * tent position and registers shadow accelerometer and magnetic-field sensors. It then starts the
 * activity and answers its location permission request, first with a refusal and then with a
 * grant. It feeds sensor readings and simulated fixes, and after each idle it reads back the
 * distance, unit, accuracy, message and arrow rotations. The second test runs a LocationTracker
 * through start, stop and start again and checks that a later fix still reaches its listener.
 */
package pl.welratec.woodstock.deeplevel.findtent.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;

import pl.welratec.brave.R;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.toplevel.map.source.CoordinateStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.welratec.woodstock.toplevel.map.view.MapFragmentTest.fix;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FindTentActivityTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    /**
     * Returns the text of the TextView with that id as a String; the view must exist and be a
     * TextView, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The angle an arrow is turning to is read through reflection on RotateAnimation's private
     * mToDegrees field, because the animation offers no getter for it. The view must currently
     * hold a RotateAnimation, or the cast or the field read throws.
     */
    private static float rotation(View view) throws Exception {
        Field to = RotateAnimation.class.getDeclaredField("mToDegrees");
        to.setAccessible(true);
        return (float) to.get(view.getAnimation());
    }

    @Test
    public void arrowAndDistanceLeadToTheStoredTent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The tent is at 52.2291 N, 21.0131 E. Every fix below changes only the latitude, so each
        // distance is that latitude difference times about 111.2 km per degree.
        new CoordinateStore(new AppPreferences(context)).setPosition(new LatLng(52.2291, 21.0131));
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);

        Activity activity = StartApp.start(new Intent(context, FindTentActivity.class));
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // Refused permission: nothing is tracked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The activity asks for ACCESS_FINE_LOCATION when it starts. The same request code and
        // permission array are replayed below for both answers.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED. After that answer, the fix simulated next must
        // leave the distance text empty.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        shadowOf(locations).simulateLocation(fix(52.2391, 21.0131, 6));
        StartApp.idle();
        assertEquals("", text(activity, R.id.distance));

        // The shadow application also gets the permission, so a permission check passes along with
        // the 0 result (PERMISSION_GRANTED) given next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        StartApp.idle();
        // The phone lies flat, its top to magnetic north; the tent is 1.1 km to the south.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[] {0f, 30f, -40f}).build());
        // From 0.01 degree north of the tent, the distance is about 1.11 km; the expected "1" with
        // unit "km" shows the value reduced to whole kilometres.
        shadowOf(locations).simulateLocation(fix(52.2391, 21.0131, 6));
        StartApp.idle();
        assertEquals("1", text(activity, R.id.distance));
        assertEquals("km", text(activity, R.id.distance_unit));
        // The accuracy line reflects the third argument of fix, 6.
        assertEquals("Accuracy: 6 m", text(activity, R.id.accuracy));
        assertEquals("Follow the arrow to your tent", text(activity, R.id.copy));
        // The expected 180 is the bearing to the tent (180, due south) minus the azimuth (0).
        assertEquals(180f, rotation(activity.findViewById(R.id.compass_indicator_container)), 0.5f);

        // Turned to face west (azimuth 270): the arrow turns to the left.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[] {30f, 0f, -40f}).build());
        // Advances the main looper's clock three seconds, so work posted there within that span
        // runs before the next fix arrives.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 0.001 degree of latitude is about 111 m. That is under a kilometre, so the unit switches
        // to m.
        shadowOf(locations).simulateLocation(fix(52.2301, 21.0131, 6));
        StartApp.idle();
        assertEquals("111", text(activity, R.id.distance));
        assertEquals("m", text(activity, R.id.distance_unit));
        // The directions view expects minus the azimuth, -270. The compass container expects
        // bearing 180 minus azimuth 270, which is -90, the same as 270 modulo 360.
        assertEquals(-270f, rotation(activity.findViewById(R.id.directions)), 0.5f);
        assertEquals(270f, rotation(activity.findViewById(R.id.compass_indicator_container)), 0.5f);

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 0.00005 degree is about 5.6 m. The expected "5" shows the metres are cut, not rounded,
        // and this fix counts as being at the tent, so the indicator hides.
        shadowOf(locations).simulateLocation(fix(52.22915, 21.0131, 6));
        StartApp.idle();
        assertEquals("5", text(activity, R.id.distance));
        assertEquals("You are at your tent", text(activity, R.id.copy));
        assertEquals(View.GONE, activity.findViewById(R.id.compass_indicator).getVisibility());
    }

    @Test
    public void trackingStartsAgainAfterAStop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Permission is granted up front because the tracker is used directly, with no activity to
        // ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        java.util.List<android.location.Location> seen = new java.util.ArrayList<>();
        pl.welratec.woodstock.config.data.LocationTracker tracker = new pl.welratec.woodstock.config.data.LocationTracker(context);
        tracker.setListener(seen::add);
        // The first start and stop cycle delivers no fix. Its only purpose is to leave the tracker
        // stopped before the restart.
        tracker.start();
        StartApp.idle();
        tracker.stop();

        // The listener is set again before the second start. Only the newest recorded location is
        // checked, so anything recorded earlier cannot change the result.
        tracker.setListener(seen::add);
        tracker.start();
        StartApp.idle();
        shadowOf(locations).simulateLocation(fix(52.2391, 21.0131, 6));
        StartApp.idle();
        assertEquals(52.2391, seen.get(seen.size() - 1).getLatitude(), 1e-9);
    }
}
