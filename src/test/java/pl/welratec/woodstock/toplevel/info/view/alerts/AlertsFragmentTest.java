/*
 * UI tests for the Info tab's Alerts page. openInfoPage is public so other Info page tests can
 * reuse it. The first test favourites e1, whose session starts in 10 minutes. It then checks that
 * a push card and a local card show, that showing the push alert records it as seen, and that the
 * local card's details button opens the entertainment. The second test clears all products and
 * checks the empty state. It also checks that closing the app returns the background thread count
 * to its baseline. App and database are reset after each test.
 */
package pl.welratec.woodstock.toplevel.info.view.alerts;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AlertsFragmentTest {

    @After
    public void resetData() {
        StartApp.close();
        FirebaseDatabase.reset();
    }

    /** Opens the Info tab's page of that title and returns the Info tab's container. */
    public static View openInfoPage(Activity activity, String title) {
        // Searching from the decor view covers the whole window, including the bottom tabs.
        View root = activity.getWindow().getDecorView();
        ((View) StartApp.findText(root, "Info").getParent()).performClick();
        // Idling lets the switch to the Info tab finish, so the page titles exist before the
        // search below.
        StartApp.idle();
        View tab = (View) StartApp.findText(root, title).getParent();
        tab.performClick();
        // The container is reached by climbing a fixed number of parents, so any change to the tab
        // header's nesting breaks this helper.
        StartApp.idle();
        // TabView -> strip -> TabLayout -> header -> Info layout -> tab container
        return (View) tab.getParent().getParent().getParent().getParent().getParent();
    }

    @Test
    public void favouriteStartingSoonAndPushAlertsShowAndALocalAlertOpensItsEntertainment() throws Exception {
        // Written before launch so the page finds the session when it first loads.
        FirebaseDatabase.getInstance().getReference("entertainments/e1/sessions/s1/start_date").setValue(DateTime.now().plusMinutes(10).toString());
        FirebaseDatabase.getInstance().getReference("entertainments/e1/updated_at").setValue(1790000000L);
        RealmRepository realm = RealmRepository.INSTANCE;
        for (EntertainmentPresentation show : new EntertainmentMapper(realm, Language.EN).getPresentations(
                realm.observeAll(Entertainment.class).blockingFirst(), realm.observeAll(Genre.class).blockingFirst(),
                realm.observeAll(Floor.class).blockingFirst(), realm.observeAll(Tag.class).blockingFirst())) {
            // Only e1 becomes a favourite, so it is the only candidate for a local alert.
            if (show.getId().equals("e1")) {
                FavoritesRepository.INSTANCE.onChanged(show, true, true);
            }
        }
        // Launched after the data and favourites are in place.
        Activity activity = StartApp.launch();
        View container = openInfoPage(activity, "Alerts");
        View alerts = container.findViewById(R.id.alerts);

        String shown = StartApp.dump(alerts);
        // The dump is passed as the message, so a failure shows the text the list contained.
        assertTrue(shown, shown.contains("\"Concert time changed\"") && shown.contains("\"Northern Band plays at 20:00.\""));
        View local = StartApp.findText(alerts, "Northern Band");
        View card = (View) local.getParent();
        // The local card holds its entertainment's place as well as its name.
        assertTrue(StartApp.dump(card).contains("Main Stage"));
        AppPreferences preferences = new AppPreferences(activity);
        // Showing the push alert stores its seen key: notice id followed by the DateTime's string
        // form.
        assertTrue(preferences.hasSeenAlert("prod_1" + new DateTime("2027-07-29T12:00:00.000+02:00")));

        // Idling lets the details open inside the same container, where the title is then read.
        card.findViewById(R.id.see_details).performClick();
        StartApp.idle();
        assertEquals("Northern Band", ((TextView) container.findViewById(R.id.entertainment_title)).getText().toString());
    }

    @Test
    public void withoutAlertsTheEmptyStateShowsAndClosingEndsTheLoadThread() throws Exception {
        // With no products there is no push alert, and with no favourites no local one, so the
        // list is empty.
        FirebaseDatabase.getInstance().getReference("products").setValue(null);
        Drive.settle();
        // Baseline taken after settling, before the page starts its load.
        long threads = Drive.backgroundThreads();
        View container = openInfoPage(StartApp.launch(), "Alerts");

        View empty = container.findViewById(R.id.empty_alerts);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(StartApp.dump(empty).contains("No alerts yet"));
        // Checks that no push card is left in the list behind the empty state.
        assertNull(StartApp.findText(container.findViewById(R.id.alerts), "Concert time changed"));

        StartApp.close();
        // Settling gives the load thread time to end before the count is compared.
        Drive.settle();
        assertEquals(threads, Drive.backgroundThreads());
    }
}
