/*
 * From the full schedule, opens the filter screen and checks that its stage and genre grids are
 * listed. Choosing and unchoosing stages must change the "Show N results" count, and applying the
 * filter must narrow the list. Reopening must keep the choice, and clearing must reset it. The
 * filter screen must not leave a background thread behind.
 */
package pl.welratec.woodstock.deeplevel.filter;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FilterFragmentTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    /**
     * Finds the name inside the given grid, clicks the row that holds it, and settles.
     */
    private static void tap(Activity app, int grid, String name) throws Exception {
        Drive.row(StartApp.findText(app.findViewById(grid), name)).performClick();
        Drive.settle();
    }

    @Test
    public void chosenStagesAndGenresCountAndFilterTheList() throws Exception {
        Activity app = StartApp.launch();
        View root = app.getWindow().getDecorView();
        app.findViewById(R.id.see_schedule).performClick();
        Drive.settle();
        // The baseline is taken with the schedule open. It is compared again after show_results
        // returns to the list.
        long threads = Drive.backgroundThreads();
        root.findViewById(R.id.menu_filter).performClick();
        Drive.settle();
        for (String name : new String[]{"Main Stage", "Small Stage"}) {
            assertNotNull(name, StartApp.findText(app.findViewById(R.id.filter_stages), name));
        }
        for (String name : new String[]{"Rock", "Jazz"}) {
            assertNotNull(name, StartApp.findText(app.findViewById(R.id.filter_genres), name));
        }
        // With nothing chosen, all 4 schedule rows count.
        assertEquals("Show 4 results", Drive.shown(app, R.id.show_results));

        tap(app, R.id.filter_stages, "Small Stage");
        // Small Stage alone leaves 2 of the 4.
        assertEquals("Show 2 results", Drive.shown(app, R.id.show_results));
        tap(app, R.id.filter_stages, "Small Stage");
        // A second tap unchooses Small Stage, so Main Stage alone gives 1, and the label switches
        // to the singular "result".
        tap(app, R.id.filter_stages, "Main Stage");
        assertEquals("Show 1 result", Drive.shown(app, R.id.show_results));

        root.findViewById(R.id.show_results).performClick();
        Drive.settle();
        assertEquals(threads, Drive.backgroundThreads());
        assertNotNull(StartApp.findText(root, "Northern Band"));
        assertNull(StartApp.findText(root, "Jazz Trio"));

        root.findViewById(R.id.menu_filter).performClick();
        Drive.settle();
        // Reopening the filter keeps Main Stage checked, which shows as its visible checked
        // overlay.
        assertEquals(View.VISIBLE, Drive.row(StartApp.findText(app.findViewById(R.id.filter_stages), "Main Stage"))
                .findViewById(R.id.item_filter_stage_checked_overlay).getVisibility());
        tap(app, R.id.filter_genres, "Jazz");
        // With Main Stage still chosen, adding Jazz brings the count back to 4.
        assertEquals("Show 4 results", Drive.shown(app, R.id.show_results));
        root.findViewById(R.id.clear_filter).performClick();
        Drive.settle();
        // Clearing keeps the count at 4 and hides Main Stage's checked overlay.
        assertEquals("Show 4 results", Drive.shown(app, R.id.show_results));
        assertEquals(View.GONE, Drive.row(StartApp.findText(app.findViewById(R.id.filter_stages), "Main Stage"))
                .findViewById(R.id.item_filter_stage_checked_overlay).getVisibility());
    }
}
