/*
 * Drives the Home tab as a person would: launches the app, finds HomeFragment, then taps, swipes,
 * scrolls and reads views. Data comes from the in-memory Firebase database, edited before launch
 * through set and change. opened() reports which screen a tap pushed on the tab's child fragment
 * manager, then pops it so the next step starts from Home again. Tests cover the countdown,
 * posters, artist cards and favourites, lists reached from days, stages and genres, sponsors and
 * social links, card stacks, turned-off sections and a load error. After each test, screens close
 * and the database resets.
 */
package pl.welratec.woodstock.toplevel.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.deeplevel.artistlist.view.ArtistListFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.EntertainmentList;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQLinkDetailsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab driven as a person would: launched from the manifest, tapped, swiped and read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeFragmentTest {

    /**
     * Set by launch and used by later steps: the running activity and its HomeFragment.
     */
    private Activity activity;
    private HomeFragment home;

    @After
    public void resetData() {
        StartApp.close();
        FirebaseDatabase.reset();
    }

    /**
     * Writes value at path in the in-memory Firebase database; null deletes the node.
     */
    private static void set(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    /** Changes a row's field and its updated_at, so the next sync takes the row again. */
    private static void change(String row, String field, Object value) {
        set(row + "/" + field, value);
        set(row + "/updated_at", 1790000000);
    }

    /**
     * ISO-8601 time with milliseconds and a +02:00 offset. For example, 0 millis gives
     * "1970-01-01T02:00:00.000+02:00".
     */
    private static String iso(long millis) {
        return new DateTime(millis, DateTimeZone.forOffsetHours(2)).toString("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
    }

    private View launch() throws Exception {
        return launch(StartApp.launch());
    }

    /**
     * Keeps the last HomeFragment found among the top-level fragments. If none is found, home
     * keeps its previous value.
     */
    private View launch(Activity started) {
        activity = started;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        }
        return home.getView();
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due.
     */
    private static void idle(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen the tab navigated to; back returns to Home. */
    private Fragment opened() {
        // Runs pending work so the navigation is committed, then takes the last child fragment
        // (null if there are none) and pops the back stack at once.
        StartApp.idle();
        java.util.List<Fragment> stack = home.getChildFragmentManager().getFragments();
        Fragment top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        home.getChildFragmentManager().popBackStackImmediate();
        return top;
    }

    /**
     * Null when the fragment has no arguments or lacks the key.
     */
    private static String arg(Fragment fragment, String key) {
        Bundle args = fragment.getArguments();
        return args == null ? null : args.getString(key);
    }

    private static View text(View root, String text) {
        View found = StartApp.findText(root, text);
        // On a miss, the failure message includes a dump of the view tree under root.
        assertNotNull("no \"" + text + "\" in\n" + StartApp.dump(root), found);
        return found;
    }

    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void countdownTicksToTheStart() throws Exception {
        View root = launch();
        View countdown = root.findViewById(R.id.countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // The expected days are the whole days left until 1816855200000 ms, using integer division
        // by 86400000 ms per day.
        long days = (1816855200000L - System.currentTimeMillis()) / 86400000L;
        assertEquals(String.valueOf(days), shown(countdown, R.id.countdown_units_days));
        String seconds = shown(countdown, R.id.countdown_units_seconds);
        // Both the wall clock (1.5 s of sleep) and the looper clock (1 s) move, so the seconds
        // digit must change.
        Thread.sleep(1500);
        idle(1000);
        assertNotEquals(seconds, shown(countdown, R.id.countdown_units_seconds));

        // A new target replaces the old one, which passes without stopping the new countdown.
        ((pl.welratec.woodstock.core.view.CountdownView) countdown).setTimeMillis(System.currentTimeMillis() + 1000);
        ((pl.welratec.woodstock.core.view.CountdownView) countdown).setTimeMillis(System.currentTimeMillis() + 2 * 86400000L);
        // The first target, 1 s away, passes during the 2.5 s sleep. The second target leaves 2
        // days minus about 2.5 s, which is 1 whole day, shown as "01".
        Thread.sleep(2500);
        idle(1000);
        assertEquals("01", shown(countdown, R.id.countdown_units_days));
        seconds = shown(countdown, R.id.countdown_units_seconds);
        Thread.sleep(1500);
        idle(1000);
        assertNotEquals(seconds, shown(countdown, R.id.countdown_units_seconds));
    }

    @Test
    public void countdownIsHiddenOnceTheStartIsPast() throws Exception {
        // The start value is in seconds and set one hour in the past.
        change("config/start_date", "value", System.currentTimeMillis() / 1000 - 3600);
        assertEquals(View.GONE, launch().findViewById(R.id.countdown).getVisibility());
    }

    @Test
    public void postersStartOnTheFirstShowDotsAndATapOpensTheReferencedScreen() throws Exception {
        View root = launch(StartApp.launchJustStarted());
        ViewGroup dots = root.findViewById(R.id.poster_gallery_page_indicator);
        // Two posters, one dot each.
        assertEquals(2, dots.getChildCount());
        RecyclerView posters = root.findViewById(R.id.poster_gallery_list);

        InfiniteScrollAdapter adapter = (InfiniteScrollAdapter) posters.getAdapter();
        assertEquals(0, adapter.getRealCurrentPosition());
        View first = posters.findViewHolderForAdapterPosition(((com.yarolegovich.discretescrollview.DiscreteScrollView) posters).getCurrentItem()).itemView;
        // The current poster's centre must match the gallery's horizontal centre.
        assertEquals(posters.getWidth() / 2, (first.getLeft() + first.getRight()) / 2);
        // The current dot has alpha 0.75 and the other dot 0.5.
        assertEquals(0.75f, dots.getChildAt(0).getAlpha(), 0.01f);
        assertEquals(0.5f, dots.getChildAt(1).getAlpha(), 0.01f);
        // Frames run with the clock again, and the posters' auto switch with them
        ShadowChoreographer.setPaused(false);
        idle(100);
        // Expected screen for each real position: 0 opens the entertainment (e1), and 1 opens the
        // FAQ link details.
        Class<?>[] targets = {EntertainmentFragment.class, FAQLinkDetailsFragment.class};
        for (int turn = 0; turn < 2; turn++) {
            int current = adapter.getRealCurrentPosition();
            idle(500);
            assertEquals(0.75f, dots.getChildAt(current).getAlpha(), 0.01f);
            posters.findViewHolderForAdapterPosition(((com.yarolegovich.discretescrollview.DiscreteScrollView) posters).getCurrentItem()).itemView.performClick();
            Fragment opened = opened();
            assertEquals(targets[current], opened.getClass());
            if (current == 0) assertEquals("e1", arg(opened, "ENTERTAINMENT_ID"));
            ((com.yarolegovich.discretescrollview.DiscreteScrollView) posters).smoothScrollToPosition(((com.yarolegovich.discretescrollview.DiscreteScrollView) posters).getCurrentItem() + 1);
            idle(2000);
            assertEquals(1 - current, adapter.getRealCurrentPosition());
        }
    }

    @Test
    public void artistsShowTheirSessionAndTheHeartStoresAFavourite() throws Exception {
        View artists = launch().findViewById(R.id.artists);
        View name = text(artists, "Jazz Trio");
        View card = (View) name.getParent().getParent();
        assertEquals("Small Stage", shown(card, R.id.artist_place));
        // The session date shows as "weekday dd.MM • HH:mm".
        assertEquals("Thursday 29.07 • 16:00", shown(card, R.id.artist_date));

        // Tapping the heart makes e2 a favourite and shows the 30-minute reminder message. A
        // Boolean.TRUE tag marks the heart as set.
        card.findViewById(R.id.artist_favourite).performClick();
        StartApp.idle();
        assertTrue(FavoritesRepository.isFavorite(FavoritesRepository.INSTANCE, "e2"));
        text(activity.getWindow().getDecorView(), "Added to favourites. We will remind you 30 minutes before the start");
        assertEquals(Boolean.TRUE, card.findViewById(R.id.artist_favourite).getTag());

        // The image opens e2's details, and the section's action opens the full artist list.
        card.findViewById(R.id.artist_image).performClick();
        assertEquals("e2", arg(opened(), "ENTERTAINMENT_ID"));
        artists.findViewById(R.id.action).performClick();
        assertTrue(opened() instanceof ArtistListFragment);

        // The first row, bound anew, is Jazz Trio: its heart tapped before the lookup answers unfavourites it.
        Drive.tapInFreshRow((RecyclerView) card.getParent(), R.id.artist_favourite);
        StartApp.idle();
        assertFalse(FavoritesRepository.isFavorite(FavoritesRepository.INSTANCE, "e2"));
    }

    @Test
    public void theHeaderFollowsTheScrollAndClosingEndsTheLoadThread() throws Exception {
        Drive.settle();
        long threads = Drive.backgroundThreads();
        View root = launch();
        // Scrolling 100 px moves the flexible toolbar space up by exactly 100.
        root.findViewById(R.id.scroll).scrollTo(0, 100);
        assertEquals(-100f, root.findViewById(R.id.flexible_toolbar_space).getTranslationY(), 0f);

        // After closing and settling, the thread count must return to its pre-launch value.
        StartApp.close();
        Drive.settle();
        assertEquals(threads, Drive.backgroundThreads());
    }

    @Test
    public void daysStagesAndGenresOpenTheirEntertainmentLists() throws Exception {
        View root = launch();
        // The day label "30.07" passes DAY_OF_MONTH "30". The stage and the genre pass their ids
        // the same way.
        click(text(root.findViewById(R.id.calendar), "30.07"));
        assertEquals("30", arg(opened(), "DAY_OF_MONTH"));
        click(text(root.findViewById(R.id.stages), "Small Stage"));
        assertEquals("stage_small", arg(opened(), "PLACE_ID"));
        click(text(root.findViewById(R.id.genres), "Jazz"));
        assertEquals("jazz", arg(opened(), "GENRE_ID"));

        // These actions open unfiltered lists that carry no day argument.
        for (View action : new View[]{root.findViewById(R.id.see_schedule),
                root.findViewById(R.id.stages).findViewById(R.id.action),
                root.findViewById(R.id.genres).findViewById(R.id.action)}) {
            action.performClick();
            Fragment list = opened();
            assertTrue(list instanceof EntertainmentList);
            assertEquals(null, arg(list, "DAY_OF_MONTH"));
        }
    }

    @Test
    public void sponsorsAndSocialLinksShowAndHideWhenThereAreNone() throws Exception {
        View root = launch();
        ViewGroup sponsors = root.findViewById(R.id.sponsors_view);
        ViewGroup social = root.findViewById(R.id.social_media);
        // In both sections, the second child holds the items: two sponsor logos and two links.
        assertEquals(2, ((ViewGroup) sponsors.getChildAt(1)).getChildCount());
        ViewGroup links = (ViewGroup) social.getChildAt(1);
        assertEquals(2, links.getChildCount());
        // The second link opens its Instagram address with ACTION_VIEW.
        links.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://instagram.com/festival", view.getDataString());

        // Data that comes again adds its own rows, each with all of its logos and links.
        home.showSponsors(java.util.Arrays.asList("sponsors/one", "sponsors/two"));
        home.showBanners(java.util.Arrays.asList(new pl.welratec.woodstock.toplevel.home.model.Link("https://facebook.com/festival", "icons/facebook"),
                new pl.welratec.woodstock.toplevel.home.model.Link("https://instagram.com/festival", "icons/instagram")));
        // Calling again appends new rows; each last row holds both items.
        assertEquals(2, ((ViewGroup) sponsors.getChildAt(sponsors.getChildCount() - 1)).getChildCount());
        assertEquals(2, ((ViewGroup) social.getChildAt(social.getChildCount() - 1)).getChildCount());

        set("sponsors", null);
        set("social_media", null);
        // After both nodes are deleted, a fresh launch hides both sections.
        root = launch();
        assertEquals(View.GONE, root.findViewById(R.id.sponsors_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.social_media).getVisibility());
    }

    /**
     * The card_stack view inside the section with that id.
     */
    private static ViewGroup cards(View root, int stack) {
        return root.findViewById(stack).findViewById(R.id.card_stack);
    }

    /**
     * The last child is drawn on top, so it is the top card.
     */
    private static View top(ViewGroup cards) {
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    /**
     * A touch at x with y fixed at 20, using the same down time and event time.
     */
    private static void touch(View card, int action, float x) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 20, 0));
    }

    @Test
    public void cardStacksCycleOnSwipeOpenOnTapAndToggleFavourites() throws Exception {
        long now = System.currentTimeMillis();
        set("entertainments/e1/sessions/s1/end_date", iso(now + 60 * 60000L));
        // The session started 30 minutes ago and ends in 60, so it is playing now. Only change
        // bumps updated_at, and that one bump covers both writes to row e1.
        change("entertainments/e1", "sessions/s1/start_date", iso(now - 30 * 60000L));
        View root = launch();
        ViewGroup playing = cards(root, R.id.now_playing);
        assertEquals(View.VISIBLE, root.findViewById(R.id.now_playing).getVisibility());
        assertEquals("Northern Band", shown(top(playing), R.id.entertainment_title));

        ViewGroup doNotMiss = cards(root, R.id.do_not_miss);
        assertEquals(3, doNotMiss.getChildCount());
        // Levels from the top: full width, then each card below 1/50 narrower.
        idle(1000);
        assertEquals(1f, top(doNotMiss).getScaleX(), 0.001f);
        // The bottom card of three is two levels below the top: 1 - 2/50 = 0.96.
        assertEquals(0.96f, doNotMiss.getChildAt(0).getScaleX(), 0.001f);
        assertEquals("Jazz Trio", shown(top(doNotMiss), R.id.entertainment_title));
        assertEquals("Thursday", shown(top(doNotMiss), R.id.day_of_week));
        View first = top(doNotMiss);
        // Dragging 350 px right and releasing sends the top card to the bottom: the count stays 3,
        // Jazz Trio goes to index 0 and Drum workshop comes to the top.
        touch(first, MotionEvent.ACTION_DOWN, 50);
        touch(first, MotionEvent.ACTION_MOVE, 400);
        touch(first, MotionEvent.ACTION_UP, 400);
        idle(1000);
        assertEquals(3, doNotMiss.getChildCount());
        assertEquals("Drum workshop", shown(top(doNotMiss), R.id.entertainment_title));
        assertEquals("Jazz Trio", shown(doNotMiss.getChildAt(0), R.id.entertainment_title));
        assertEquals(0.96f, doNotMiss.getChildAt(0).getScaleX(), 0.001f);
        assertEquals(1f, top(doNotMiss).getScaleX(), 0.001f);

        View card = top(doNotMiss);
        // Favouriting e3 from its card makes the card's favourite mark visible.
        card.findViewById(R.id.add_to_favorites).performClick();
        StartApp.idle();
        assertTrue(FavoritesRepository.isFavorite(FavoritesRepository.INSTANCE, "e3"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.favorite).getVisibility());

        // Down and up at the same x count as a tap, which opens details with e3 as the
        // ENTERTAINMENT parcelable.
        touch(card, MotionEvent.ACTION_DOWN, 50);
        touch(card, MotionEvent.ACTION_UP, 50);
        Fragment opened = opened();
        assertEquals("e3", ((EntertainmentPresentation) opened.getArguments().getParcelable("ENTERTAINMENT")).getId());
    }

    @Test
    public void sectionsTurnedOffStayHiddenWhenDataArrives() throws Exception {
        String[] sections = {"main_view_days_left_counter", "main_view_posters", "main_view_dont_miss",
                "main_view_artists", "main_view_calendar", "main_view_places", "main_view_genres",
                "main_view_social_media", "main_view_sponsors"};
        // Turns off all nine sections, bumping updated_at on each.
        for (String section : sections) change("sections/" + section, "enabled", false);
        View root = launch();
        idle(1000);
        for (int id : new int[]{R.id.countdown, R.id.home_posters_gallery, R.id.do_not_miss, R.id.artists,
                R.id.calendar, R.id.stages, R.id.genres, R.id.social_media, R.id.sponsors_view}) {
            // The resource entry name is the message, so a failure names the section that stayed
            // visible.
            assertEquals(root.getResources().getResourceEntryName(id), View.GONE, root.findViewById(id).getVisibility());
        }
        // Hiding every section must not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aLoadErrorIsShown() throws Exception {
        // An unparsable start date must make the launch show the data_load_error toast.
        change("entertainments/e2", "sessions/s1/start_date", "not a date");
        launch();
        assertEquals(activity.getString(R.string.data_load_error), ShadowToast.getTextOfLatestToast());
    }
}
