/*
 * Checks the notice list that InfoPresenter.loadInfos emits first. Push notices come from the
 * database; local notices come from favourite sessions inside the reminder window. Seen alerts
 * stored in AppPreferences mark notices as read. The test writes sessions through
 * FirebaseDatabase, marks favourites through FavoritesRepository and then reads alerts() three
 * times, changing preferences between reads. The database is reset after each test.
 */
package pl.welratec.woodstock.toplevel.info.presenter;

import com.google.firebase.database.FirebaseDatabase;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.toplevel.info.model.Notice;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InfoPresenterTest {

    /**
     * The shared repository instance, used both to build presentations for favouriting and to feed
     * each presenter.
     */
    private final RealmRepository realm = RealmRepository.INSTANCE;
    /**
     * Built on the application context and passed to every presenter, so seen alerts and the
     * reminder time set here are what the presenter reads.
     */
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

    @After
    public void resetData() {
        FirebaseDatabase.reset();
    }

    private void startSoon(String id, String session) {
        // The start time is relative to the current clock, so the session always falls 10 minutes
        // ahead however late the test runs.
        FirebaseDatabase.getInstance().getReference("entertainments/" + id + "/sessions/" + session + "/start_date")
                .setValue(DateTime.now().plusMinutes(10).toString());
        FirebaseDatabase.getInstance().getReference("entertainments/" + id + "/updated_at").setValue(1790000000L);
    }

    /**
     * Builds a new presenter on each call and takes only its first emission, so each read reflects
     * the preferences at that moment. Each notice is formatted as id, then local or push by
     * isPinned, then read when set. For example, a pinned unread e1 gives "e1 local".
     */
    private List<String> alerts() {
        List<String> shown = new ArrayList<>();
        for (Notice notice : new InfoPresenter(new EntertainmentMapper(realm, Language.EN), preferences, realm, Language.EN)
                .loadInfos().blockingFirst()) {
            shown.add(notice.getId() + (notice.isPinned() ? " local" : " push") + (notice.isRead() ? " read" : ""));
        }
        return shown;
    }

    @Test
    public void localAlertsAreForFavouriteSessionsWithinTheReminderWindowAndSeenOnesStayRead() {
        startSoon("e1", "s1");
        startSoon("e2", "s1");
        // Maps every entertainment, with all genres, floors and tags, to presentations that each
        // carry one session, so favourites are chosen per session.
        for (EntertainmentPresentation show : new EntertainmentMapper(realm, Language.EN).getPresentations(
                realm.observeAll(Entertainment.class).blockingFirst(), realm.observeAll(Genre.class).blockingFirst(),
                realm.observeAll(Floor.class).blockingFirst(), realm.observeAll(Tag.class).blockingFirst())) {
            // e1's soon session and e2's later one (2027-07-30) are favourites; e2's soon one is not
            if (show.getId().equals("e1") || show.getSession().getIsoDate().startsWith("2027-07-30T17")) {
                // Marks this presentation's session as a favourite.
                FavoritesRepository.INSTANCE.onChanged(show, true, true);
            }
        }

        // Push notices come before local ones. e2 gives no local alert because its soon session is
        // not a favourite and its favourite session lies outside the window.
        assertEquals("[prod_1 push, e1 local]", alerts().toString());

        // The seen key is the notice id followed by the DateTime's string form; once it is stored,
        // only the push notice changes, to read.
        preferences.addSeenAlert("prod_1" + new DateTime("2027-07-29T12:00:00.000+02:00"));
        assertEquals("[prod_1 push read, e1 local]", alerts().toString());

        // 10 minutes ahead is outside a 5 minute reminder window
        preferences.setConcertNotificationTime(5);
        // The push notice does not depend on the reminder window, so only e1's local alert
        // disappears.
        assertEquals("[prod_1 push read]", alerts().toString());
    }
}
