/*
 * Starts TopLevelActivity directly on entertainment e2 and taps the static map overlay on its
 * details page. It checks the stage map: two markers, the info window open on e2's stage, one
 * polygon, no polylines, and the camera bounds. Clicking the other marker moves the info window
 * without adding markers, and leaving ends the load thread. It reuses mapOf and await from
 * MapFragmentTest.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.toplevel.navigation.view.TopLevelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pl.welratec.woodstock.toplevel.map.view.MapFragmentTest.await;
import static pl.welratec.woodstock.toplevel.map.view.MapFragmentTest.mapOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class EntertainmentMapFragmentTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    /** The static map's overlay of the details page (the last shown view with the id). */
    private static View lastShown(View view, int id) {
        // isShown is true only when the view and all its ancestors are visible.
        View found = view.getId() == id && view.isShown() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A later match in tree order replaces an earlier one, so the result is the last
                // shown view with the id, or null.
                View inner = lastShown(((ViewGroup) view).getChildAt(i), id);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    @Test
    public void staticMapOpensStagesWithTheEntertainmentsStageSelected() throws Exception {
        // StartApp.start builds the activity from the intent, makes it visible, and idles the main
        // looper.
        Activity activity = StartApp.start(TopLevelActivity.createEntertainmentIntent(RuntimeEnvironment.getApplication(), "e2"));
        View root = activity.getWindow().getDecorView();
        // The overlay is picked before settling, as the last shown match, since more than one view
        // may carry clickable_overlay.
        View overlay = lastShown(root, R.id.clickable_overlay);
        Drive.settle();
        // The baseline is taken after settling and before the stage map opens.
        long threads = Drive.backgroundThreads();
        overlay.performClick();
        // StartApp.idle runs the main looper five times with short sleeps, so results posted back
        // from background threads are shown.
        StartApp.idle();

        View stageMap = (View) root.findViewById(R.id.map_detail_header).getParent();
        GoogleMap map = mapOf((MapView) ((ViewGroup) stageMap).findViewById(R.id.map_view));
        // Waits until both stage markers are on the map, using MapFragmentTest's await.
        await(() -> map.getMarkers().size() == 2);

        // e2's stage, Small Stage, is the one with the info window open.
        assertEquals("Small Stage", map.getInfoWindowMarker().getTitle());
        assertEquals("Main Stage", map.getMarkers().get(0).getTitle());
        assertEquals(1, map.getPolygons().size());
        assertEquals(0, map.getPolylines().size());
        assertEquals(new LatLng(52.2294, 21.0119), map.getCameraBounds().southwest);
        assertNotNull(StartApp.findText(map.getInfoWindowView(), "Small Stage"));

        map.clickMarker(map.getMarkers().get(0));
        StartApp.idle();
        // The click must not add markers. The count stays 2 while the info window moves to Main
        // Stage.
        assertEquals(2, map.getMarkers().size());
        assertEquals("Main Stage", map.getInfoWindowMarker().getTitle());

        activity.onBackPressed();
        Drive.settle();
        assertEquals(threads, Drive.backgroundThreads());
    }
}
