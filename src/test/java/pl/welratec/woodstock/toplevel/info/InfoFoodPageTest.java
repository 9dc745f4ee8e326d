/*
 * Robolectric tests for the Info tab's Food page, driven through StartApp and the openTab and tap
 * helpers. The first test checks that the page lists sellers under the Food header and that
 * tapping one replaces the list with that seller's details. The second scrolls the pager far
 * enough away that it drops the food page, then back again. It checks that the page is built and
 * loaded anew, and that the background thread count returns to its starting value. Closing the app
 * after each test lets every test launch fresh.
 */
package pl.welratec.woodstock.toplevel.info;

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
import static pl.welratec.woodstock.toplevel.food.FoodFragmentTest.openTab;
import static pl.welratec.woodstock.toplevel.food.FoodFragmentTest.tap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class InfoFoodPageTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    @Test
    public void infoFoodPageListsSellersAndOpensTheTappedOne() throws Exception {
        // The food list is found right after opening the tab, with no header tap, so the Food page
        // is the one the Info tab shows first.
        View tab = openTab(StartApp.launch(), "Info", InfoFragment.class);
        assertNotNull(StartApp.findText(tab.findViewById(R.id.info_navigation_header), "Food"));
        View page = tab.findViewById(R.id.food_list);
        assertNotNull(StartApp.findText(page, "Festival Pizzeria"));

        tap(page, "Green Bowl");
        // The search covers the whole tab, not just the list page, so it checks that no view
        // showing the first seller is left once the details are open.
        assertNull(StartApp.findText(tab, "Festival Pizzeria"));
        assertNotNull(StartApp.findText(tab.findViewById(R.id.food_details_navigation_header), "Green Bowl"));
        assertNotNull(StartApp.findText(tab, "Falafel"));
    }

    /** Draws frames until the pager's scroll has ended and dropped the page with that view. */
    private static void scrollUntilGone(Activity activity, View tab, int id) throws InterruptedException {
        // Capped at 10 frames, so a pager that never drops the page ends here and fails at the
        // assert below instead of looping forever.
        for (int frame = 0; frame < 10 && tab.findViewById(id) != null; frame++) {
            Drive.draw(activity);
        }
        assertNull(tab.findViewById(id));
    }

    @Test
    public void theFoodPageLoadsAgainWhenThePagerBringsItBackAndThePagesItDropsEndTheirLoadThreads() throws Exception {
        Activity activity = StartApp.launch();
        View tab = openTab(activity, "Info", InfoFragment.class);
        // Settling before taking the count keeps threads started by the launch out of the baseline
        // that is compared at the end.
        Drive.settle();
        long threads = Drive.backgroundThreads();
        View header = tab.findViewById(R.id.info_navigation_header);
        // News is three pages away from Food: once the pager has scrolled there, it drops the food
        // page's view, and it makes a new one on the way back, where it drops the news page.
        tap(header, "News");
        // Waiting until the food list is gone before tapping Food makes the way back build a new
        // food page view rather than reuse the old one.
        scrollUntilGone(activity, tab, R.id.food_list);
        tap(header, "Food");
        scrollUntilGone(activity, tab, R.id.news);
        // The list is looked up again because the old view was dropped; a seller's name here shows
        // that the new page loaded its data.
        assertNotNull(StartApp.findText(tab.findViewById(R.id.food_list), "Festival Pizzeria"));
        // The count matches only if the load threads of the dropped food and news pages have
        // ended.
        assertEquals(threads, Drive.backgroundThreads());
    }
}
