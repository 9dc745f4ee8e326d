/*
 * Robolectric tests of the Profile tab on a 360x740dp screen, plus static helpers that other tests
 * reuse (ProfilePresenterTest takes presentation from here). presentation maps the stored
 * entertainments through EntertainmentMapper in English, and favourite marks them through
 * FavoritesRepository. openProfile taps the tab, and settle runs the main looper and draws until
 * loads have shown. The tests call settle after each click or query change, because the assertions
 * read the laid-out view tree.
 */
package pl.welratec.woodstock.toplevel.profile.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.model.EntertainmentPresentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.welratec.woodstock.StartApp.findText;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ProfileFragmentTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    /** The stored entertainment of this name (its first session), as the app maps it. */
    public static EntertainmentPresentation presentation(String name) {
        RealmRepository realm = RealmRepository.INSTANCE;
        // blockingFirst waits for each table's first emission, so the mapping sees what the
        // repository holds at call time.
        for (EntertainmentPresentation p : new EntertainmentMapper(realm, Language.EN).getPresentations(
                realm.observeAll(Entertainment.class).blockingFirst(), realm.observeAll(Genre.class).blockingFirst(),
                realm.observeAll(Floor.class).blockingFirst(), realm.observeAll(Tag.class).blockingFirst())) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        // A name missing from the data fails the calling test, with the name as the message,
        // instead of returning null.
        throw new AssertionError(name);
    }

    /** Favourites the entertainments of these names, as the app's own code does. */
    public static void favourite(String... names) {
        for (String name : names) {
            // Both flags true is the pair ProfilePresenterTest records when the session is a day
            // away.
            FavoritesRepository.INSTANCE.onChanged(presentation(name), true, true);
        }
    }

    /** Lets the background loads arrive and the screen lay out and draw. */
    public static void settle(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the activity must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of a 10 ms real sleep, 50 ms of looper time and a draw, about 200 ms real
        // and 1 s of looper time. The sleeps let background work post its results, the idle runs
        // those posts, and the draw forces layout so isShown and text lookups see the new state.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    /** Taps the Profile tab and returns the tab's root view. */
    public static View openProfile(Activity activity) throws InterruptedException {
        View bar = activity.findViewById(R.id.view_navigation_bottom_bar);
        ((View) findText(bar, "Profile").getParent()).performClick();
        settle(activity);
        // The tab root is two levels above the header view, so a change to the profile layout
        // needs this walk updated.
        return (View) activity.findViewById(R.id.profile_navigation_header).getParent().getParent();
    }

    @Test
    public void favouritesAreListedByDaySearchedOpenedAndRemoved() throws Exception {
        Activity activity = StartApp.launch();
        favourite("Northern Band", "Drum workshop");
        View profile = openProfile(activity);
        // Both favourites appear with their day headers, and the calendar header starts on the
        // first day, 29.
        for (String shown : new String[]{"Northern Band", "Drum workshop", "29 July", "30 July"}) {
            assertNotNull(shown, findText(profile, shown));
        }
        assertEquals("29", ((TextView) profile.findViewById(R.id.favorite_list_calendar_header_day)).getText().toString());

        SearchView search = (SearchView) ((NavigationHeaderView) profile.findViewById(R.id.profile_navigation_header))
                .getToolbar().getMenu().findItem(R.id.profile_menu_search).getActionView();
        search.setQuery("drum", false);
        settle(activity);
        assertNull(findText(profile, "Northern Band"));
        assertNotNull(findText(profile, "Drum workshop"));
        search.setQuery("zzz", false);
        settle(activity);
        assertNotNull(findText(profile, "Nothing matches your search"));
        // An empty query restores the full list and keeps the empty view hidden.
        search.setQuery("", false);
        settle(activity);
        assertNotNull(findText(profile, "Northern Band"));
        assertFalse(profile.findViewById(R.id.empty_events).isShown());

        SlidingUpPanelLayout panel = profile.findViewById(R.id.sliding_layout);
        // Tapping the calendar header expands the panel. Picking 30 July collapses it and moves
        // the header day to 30.
        profile.findViewById(R.id.favorite_list_calendar_header).performClick();
        settle(activity);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        ((View) findText(profile, "30 July").getParent()).performClick();
        settle(activity);
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        assertEquals("30", ((TextView) profile.findViewById(R.id.favorite_list_calendar_header_day)).getText().toString());

        // Four parents up from the name is the list row that holds the add_to_favourite button.
        View row = (View) findText(profile, "Northern Band").getParent().getParent().getParent().getParent();
        row.findViewById(R.id.add_to_favourite).performClick();
        settle(activity);
        assertNull(findText(profile, "Northern Band"));
        // The key joins the entertainment id with its session start, so the removal is checked in
        // stored data as well as on screen.
        assertFalse(RealmRepository.INSTANCE.getEntertainmentsMap().get("e1:2027-07-29T20:00:00.000+02:00").isFavourite());

        ((View) findText(profile, "Drum workshop").getParent().getParent().getParent().getParent()).performClick();
        settle(activity);
        assertTrue(profile.findViewById(R.id.entertainment_navigation_header).isShown());
        assertNotNull(findText(profile, "Drum workshop"));
    }

    @Test
    public void withoutFavouritesOneOfTheEmptyTextsIsShown() throws Exception {
        Activity activity = StartApp.launch();
        View profile = openProfile(activity);
        assertTrue(profile.findViewById(R.id.empty_events).isShown());
        assertFalse(profile.findViewById(R.id.favorite_list_calendar_header).isShown());
        String text = ((TextView) profile.findViewById(R.id.empty_subtitle)).getText().toString();
        // The subtitle may be any one of four strings, so the test accepts each of them.
        assertTrue(text, Arrays.asList(activity.getString(R.string.empty_event_list_0), activity.getString(R.string.empty_event_list_1),
                activity.getString(R.string.empty_event_list_2), activity.getString(R.string.empty_event_list_3)).contains(text));
    }
}
