/*
 * Drives the full schedule list opened from Home's see-schedule button, covering ordering, the
 * calendar header and day jump, search, empty state, favourites and opening details. It also
 * checks that an early heart tap toggles, that repeated searches keep one item decoration, and
 * that leaving the list ends its load thread. Home's day, stage and genre galleries and a tag
 * reference must each open the list filtered to that value. titles reads every row by scrolling to
 * it, and home finds the HomeFragment in nested fragment managers.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.home.view.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class EntertainmentListTest {

    @After
    public void resetData() {
        // Activities are closed before FirebaseDatabase is reset, so nothing written in one test
        // reaches the next.
        StartApp.close();
        FirebaseDatabase.reset();
    }

    /** Titles of all rows, scrolling the list from top to bottom as a person would. */
    static List<String> titles(Activity app) throws Exception {
        RecyclerView list = app.findViewById(R.id.list_container).findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        // A RecyclerView only has views for rows near the visible area, so each position is
        // scrolled to and settled before findViewByPosition. Without that, the call could return
        // null for rows off screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Drive.settle();
            View row = ((LinearLayoutManager) list.getLayoutManager()).findViewByPosition(i);
            // Each entry is the title, a space, and the date text, for example "Jazz Trio 16:00 •
            // Thursday 29.07".
            titles.add(((android.widget.TextView) row.findViewById(R.id.entertainment_title)).getText()
                    + " " + ((android.widget.TextView) row.findViewById(R.id.date)).getText());
        }
        // Scrolls back to the top, so the caller's later checks see the list as it was shown
        // first.
        list.scrollToPosition(0);
        Drive.settle();
        return titles;
    }

    @Test
    public void fullScheduleHasDayHeadersCalendarSearchAndFavourites() throws Exception {
        Activity app = StartApp.launch();
        View root = app.getWindow().getDecorView();
        app.findViewById(R.id.see_schedule).performClick();
        Drive.settle();
        // Rows run in time order across both days. Thursday's two rows come before Friday's two.
        assertEquals("[Jazz Trio 16:00 • Thursday 29.07, Northern Band 18:00 • Thursday 29.07, "
                + "Drum workshop 12:00 • Friday 30.07, Jazz Trio 15:00 • Friday 30.07]", titles(app).toString());
        Drive.draw(app);
        assertNotNull(StartApp.findText(app.findViewById(R.id.entertainment_list_navigation_header), "Thursday"));
        assertEquals("29", Drive.shown(app, R.id.entertainment_list_calendar_header_day));

        // Opening the calendar and choosing 30 July must change the header day to "30" and scroll
        // the list past its first row.
        app.findViewById(R.id.entertainment_list_calendar_header).performClick();
        Drive.settle();
        Drive.row(StartApp.findText(app.findViewById(R.id.entertainment_list_calendar), "30 July")).performClick();
        Drive.settle();
        assertEquals("30", Drive.shown(app, R.id.entertainment_list_calendar_header_day));
        RecyclerView list = app.findViewById(R.id.list_container).findViewById(R.id.list);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        // Uppercase "WORKSHOP" still finds Drum workshop, so search ignores case.
        Drive.search(app.findViewById(R.id.entertainment_list_navigation_header), "WORKSHOP");
        assertEquals("[Drum workshop 12:00 • Friday 30.07]", titles(app).toString());
        Drive.search(app.findViewById(R.id.entertainment_list_navigation_header), "zzz");
        assertEquals(View.VISIBLE, app.findViewById(R.id.list_container).findViewById(R.id.empty_events).getVisibility());

        // The list is narrowed first so Northern Band's row is shown. findText only looks at
        // visible views.
        Drive.search(app.findViewById(R.id.entertainment_list_navigation_header), "Northern");
        Drive.row(StartApp.findText(list, "Northern Band")).findViewById(R.id.add_to_favourite).performClick();
        Drive.settle();
        assertTrue(RealmRepository.INSTANCE.getEntertainmentsMap().get("e1:2027-07-29T20:00:00.000+02:00").isFavourite());

        Drive.row(StartApp.findText(list, "Northern Band")).performClick();
        Drive.settle();
        assertNotNull(StartApp.findText(app.findViewById(R.id.pager), "Northern Band"));
    }

    @Test
    public void aHeartTappedBeforeItsLookupTogglesSearchesKeepOneDecorationAndClosingEndsTheLoadThread() throws Exception {
        Activity app = StartApp.launch();
        Drive.settle();
        // The baseline is taken after Home settles, before the schedule opens.
        long threads = Drive.backgroundThreads();
        app.findViewById(R.id.see_schedule).performClick();
        Drive.settle();
        RecyclerView list = app.findViewById(R.id.list_container).findViewById(R.id.list);
        Drive.tapInFreshRow(list, R.id.add_to_favourite);
        Drive.settle();
        assertTrue(RealmRepository.INSTANCE.getEntertainmentsMap().values().stream().anyMatch(date -> date.isFavourite()));

        // Two searches in a row must not each add an item decoration. The count before them must
        // equal the count after.
        int decorations = list.getItemDecorationCount();
        Drive.search(app.findViewById(R.id.entertainment_list_navigation_header), "Jazz");
        Drive.search(app.findViewById(R.id.entertainment_list_navigation_header), "Jaz");
        assertEquals(decorations, list.getItemDecorationCount());

        app.onBackPressed();
        Drive.settle();
        assertEquals(threads, Drive.backgroundThreads());
    }

    /**
     * Searches depth first through each fragment and its child fragment manager. It returns the
     * first HomeFragment found, or null when there is none.
     */
    static HomeFragment home(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            HomeFragment found = fragment instanceof HomeFragment ? (HomeFragment) fragment
                    : home(fragment.getChildFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeGalleriesAndPostersOpenTheListForADayStageGenreOrTag() throws Exception {
        Activity app = StartApp.launch();
        View root = app.getWindow().getDecorView();

        // Tapping the "30.07" day opens only Friday's rows. Back returns to Home before each next
        // gallery is tried.
        Drive.row(StartApp.findText(root, "30.07")).performClick();
        Drive.settle();
        assertEquals("[Drum workshop 12:00 • Friday 30.07, Jazz Trio 15:00 • Friday 30.07]", titles(app).toString());
        app.onBackPressed();
        Drive.settle();

        // The stage gallery gives only the Main Stage entertainment.
        Drive.row(StartApp.findText(app.findViewById(R.id.stages), "Main Stage")).performClick();
        Drive.settle();
        assertEquals("[Northern Band 18:00 • Thursday 29.07]", titles(app).toString());
        app.onBackPressed();
        Drive.settle();

        // The Rock genre gives Northern Band on Thursday and Drum workshop on Friday.
        Drive.row(StartApp.findText(app.findViewById(R.id.genres), "Rock")).performClick();
        Drive.settle();
        assertEquals("[Northern Band 18:00 • Thursday 29.07, Drum workshop 12:00 • Friday 30.07]", titles(app).toString());
        app.onBackPressed();
        Drive.settle();

        // What a poster that refers to a tag asks the Home screen to open.
        home(((FragmentActivity) app).getSupportFragmentManager().getFragments()).openReference("tag", "tag_acoustic");
        Drive.settle();
        // The tag_acoustic reference lists both Jazz Trio sessions.
        assertEquals("[Jazz Trio 16:00 • Thursday 29.07, Jazz Trio 15:00 • Friday 30.07]", titles(app).toString());
    }
}
