/*
 * Tests the Food tab: the seller list, opening a seller from its row or from a poster, and
 * building the tag text. openTab and the tap helpers are public static and reused by other tests.
 * openTab taps a bottom-bar title and returns the matching fragment's view. tap climbs to the
 * nearest clickable ancestor, clicks it and idles. The poster test also compares background thread
 * counts around closing the seller.
 */
package pl.welratec.woodstock.toplevel.food;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.core.view.HighlightSpan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FoodFragmentTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    /** Taps the bottom bar tab with that title and returns the view of the tab's page. */
    public static View openTab(Activity screen, String title, Class<?> page) {
        // After the tap, only the activity's top-level fragments are searched for an instance of
        // page. If none matches, an AssertionError naming the class is thrown.
        tap(StartApp.findText(screen.findViewById(R.id.view_navigation_bottom_bar), title));
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** Taps the shown text (its clickable row) inside root. */
    public static void tap(View root, String text) {
        View view = StartApp.findText(root, text);
        // The text is the failure message, so a miss names the text that was not found.
        assertNotNull(text, view);
        tap(view);
    }

    /**
     * Climbs parents until one is clickable. Some ancestor must be clickable, or the walk leaves
     * the view tree and the cast or the next call fails.
     */
    static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        StartApp.idle();
    }

    @Test
    public void foodTabListsSellersAndOpensTheTappedOne() throws Exception {
        View tab = openTab(StartApp.launch(), "Food", FoodFragment.class);
        assertNotNull(StartApp.findText(tab, "Festival Pizzeria"));
        // Tags show upper-cased with a trailing space, hence "PIZZA " and "VEGAN ".
        assertNotNull(StartApp.findText(tab, "PIZZA "));
        assertNotNull(StartApp.findText(tab, "VEGAN "));
        assertNotNull(StartApp.findText(tab, "Food court"));

        tap(tab, "Green Bowl");
        // Opening Green Bowl replaces the list in the tab, so other sellers vanish and this
        // seller's menu appears.
        assertNull(StartApp.findText(tab, "Festival Pizzeria"));
        assertNotNull(StartApp.findText(tab, "Falafel"));
        assertNotNull(StartApp.findText(tab, "18 zł"));
    }

    @Test
    public void posterOpensTheSellerItRefersToAndClosingItEndsItsLoadThread() throws Exception {
        Activity screen = StartApp.launch();
        View tab = openTab(screen, "Food", FoodFragment.class);
        Drive.settle();
        // Threads counted after settling, before the poster is tapped.
        long threads = Drive.backgroundThreads();
        RecyclerView posters = tab.findViewById(R.id.item_food_list_header_posters).findViewById(R.id.poster_gallery_list);
        // The first poster leads to the seller offering Margherita and a 30 zł item.
        tap(posters.findViewHolderForAdapterPosition(0).itemView);
        Drive.settle(); // the seller is looked up on a background thread
        assertNull(StartApp.findText(tab, "Green Bowl"));
        assertNotNull(StartApp.findText(tab, "Margherita"));
        assertNotNull(StartApp.findText(tab, "30 zł"));

        screen.onBackPressed();
        Drive.settle();
        // Going back must end the seller's load thread, bringing the count back to its earlier
        // value.
        assertEquals(threads, Drive.backgroundThreads());
    }

    @Test
    public void tagsAreUpperCasedAndOnlyTheWordsHighlighted() {
        Spanned tags = FoodTagSpans.INSTANCE.buildTagSpans(RuntimeEnvironment.getApplication(),
                Arrays.asList("tea", "cake"), Color.WHITE, Color.BLACK);
        // Each tag is upper-cased and followed by one space: "TEA " then "CAKE ".
        assertEquals("TEA CAKE ", tags.toString());
        // Room for exactly two spans. A third would overflow the array, and fewer would leave
        // zeros that fail the comparison.
        int[] ranges = new int[4];
        HighlightSpan[] spans = tags.getSpans(0, tags.length(), HighlightSpan.class);
        for (int i = 0; i < spans.length; i++) {
            ranges[2 * i] = tags.getSpanStart(spans[i]);
            ranges[2 * i + 1] = tags.getSpanEnd(spans[i]);
        }
        // Spans cover the words but not the spaces: TEA is 0-3 and CAKE is 4-8, leaving out the
        // space at 3 and the trailing one at 8.
        assertArrayEquals(new int[]{0, 3, 4, 8}, ranges);
    }
}
