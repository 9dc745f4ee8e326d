/*
 * Drives the artist list opened from the Home artists section's action, covering listing, search,
 * empty state, favourites and opening an artist. A second screen test checks that a heart tapped
 * early still toggles, and that leaving the list ends its load thread. A plain unit test pins down
 * SearchFilter matching. Activities started in any test are closed after it.
 */
package pl.welratec.woodstock.deeplevel.artistlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.core.filter.SearchFilter;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.ScheduledEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ArtistListTest {

    @After
    public void closeScreens() {
        // Destroys every activity StartApp started in this test, so their timers do not run into
        // the next one.
        StartApp.close();
    }

    @Test
    public void seeAllListsArtistsSearchesFavouritesAndOpens() throws Exception {
        // Starts the launcher activity. If that activity starts another, the later one is
        // returned.
        Activity app = StartApp.launch();
        View root = app.getWindow().getDecorView();
        app.findViewById(R.id.artists).findViewById(R.id.action).performClick();
        Drive.settle();
        // findText searches visible views depth first for a TextView whose text equals the string
        // exactly. It returns null when there is none, which is what assertNull relies on.
        assertNotNull(StartApp.findText(app.findViewById(R.id.artist_list_header), "Artists"));
        assertNotNull(StartApp.findText(root, "Jazz Trio"));
        assertNotNull(StartApp.findText(root, "Northern Band"));
        // Drum workshop is in the full schedule, but it is expected not to be among the artists.
        assertNull(StartApp.findText(root, "Drum workshop"));

        // Lowercase "rock" finds Northern Band through its genre "Rock". The unit test below shows
        // that search ignores case and looks at genres.
        Drive.search(app.findViewById(R.id.artist_list_header), "rock");
        assertNotNull(StartApp.findText(root, "Northern Band"));
        assertNull(StartApp.findText(root, "Jazz Trio"));

        Drive.search(app.findViewById(R.id.artist_list_header), "zzz");
        assertEquals(View.VISIBLE, app.findViewById(R.id.empty_events).getVisibility());
        assertNotNull(StartApp.findText(root, "Nothing matches your search"));

        // Clearing the query brings all artists back, so Northern Band's row can be found.
        // Drive.row then gives the row that holds the name.
        Drive.search(app.findViewById(R.id.artist_list_header), "");
        View band = Drive.row(StartApp.findText(root, "Northern Band"));
        band.findViewById(R.id.artist_favourite).performClick();
        Drive.settle();
        // The key is the id and session date joined with ":", the same form
        // FavoritesRepositoryTest checks.
        assertTrue(RealmRepository.INSTANCE.getEntertainmentsMap().get("e1:2027-07-29T20:00:00.000+02:00").isFavourite());

        band.findViewById(R.id.artist_image).performClick();
        Drive.settle();
        assertNotNull(StartApp.findText(app.findViewById(R.id.pager), "Northern Band"));
    }

    @Test
    public void aHeartTappedBeforeItsLookupTogglesAndClosingEndsTheLoadThread() throws Exception {
        Activity app = StartApp.launch();
        Drive.settle();
        // The baseline is taken after Home has settled, so threads that Home itself keeps do not
        // count against the list.
        long threads = Drive.backgroundThreads();
        app.findViewById(R.id.artists).findViewById(R.id.action).performClick();
        Drive.settle();
        RecyclerView list = ((View) app.findViewById(R.id.artist_list_header).getParent()).findViewById(R.id.list);
        // As the test name says, this taps a heart before its row's favourite lookup has returned.
        // A favourite must still be stored.
        Drive.tapInFreshRow(list, R.id.artist_favourite);
        Drive.settle();
        assertTrue(RealmRepository.INSTANCE.getEntertainmentsMap().values().stream().anyMatch(date -> date.isFavourite()));

        // Leaving the list must bring the thread count back to the baseline, which shows its load
        // thread ended.
        app.onBackPressed();
        Drive.settle();
        assertEquals(threads, Drive.backgroundThreads());
    }

    @Test
    public void searchMatchesNamePlaceOrGenreIgnoringCase() {
        // The two presentations differ in name, stage and genre, so each query below matches one
        // item by a different field.
        ArtistPresentation band = new ArtistPresentation("e1", "Main Stage", "#c62828", "", "Northern Band", "", new ScheduledEvent(90L, "2027-07-29T20:00:00.000+02:00"), false, Arrays.asList("Rock"));
        ArtistPresentation trio = new ArtistPresentation("e2", "Small Stage", "#1565c0", "", "Jazz Trio", "", new ScheduledEvent(60L, "2027-07-29T18:00:00.000+02:00"), false, Collections.singletonList("Jazz"));
        List<ArtistPresentation> all = Arrays.asList(band, trio);

        // An empty query returns the very same list instance, not a filtered copy.
        assertSame(all, SearchFilter.filter(all, ""));
        // "NORTH" matches by name despite case. "small" matches by stage, "rock" matches by genre,
        // and "pop" matches nothing.
        assertEquals(Collections.singletonList(band), SearchFilter.filter(all, "NORTH"));
        assertEquals(Collections.singletonList(trio), SearchFilter.filter(all, "small"));
        assertEquals(Collections.singletonList(band), SearchFilter.filter(all, "rock"));
        assertTrue(SearchFilter.filter(all, "pop").isEmpty());
    }
}
