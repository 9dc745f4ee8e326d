/*
 * Checks the settings screen reached from the profile: notification categories, reminder lead time
 * and language. Helpers open the screen, pick an item in the newest AlertDialog list and collect
 * each favourite session's job id. After each step, settle lets the UI and background work finish.
 * One test toggles News and checks it is stored and sent as a OneSignal tag. It then changes the
 * lead time, checks every favourite's job is replaced by one due that many minutes earlier, and
 * compares background thread counts around closing. The other test picks Polish and follows the
 * restart.
 */
package pl.welratec.woodstock.deeplevel.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.model.EntertainmentDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.welratec.woodstock.StartApp.findText;
import static pl.welratec.woodstock.toplevel.profile.view.ProfileFragmentTest.favourite;
import static pl.welratec.woodstock.toplevel.profile.view.ProfileFragmentTest.openProfile;
import static pl.welratec.woodstock.toplevel.profile.view.ProfileFragmentTest.settle;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SettingsFragmentTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    /**
     * Opens the profile, taps its settings entry and waits. It returns the profile view, which the
     * caller then searches for the settings rows.
     */
    private static View openSettings(Activity activity) throws InterruptedException {
        View profile = openProfile(activity);
        profile.findViewById(R.id.profile_menu_settings).performClick();
        settle(activity);
        return profile;
    }

    /**
     * Clicks the row at that position in the list of the most recently shown AlertDialog, using
     * the position as the row id too. The row view comes from the adapter, so no laid-out child is
     * needed.
     */
    private static void pick(Activity activity, int item) throws InterruptedException {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        settle(activity);
    }

    /**
     * Maps each favourite session's date string to its job id. Two favourites with the same date
     * string would share one entry, so the size checked later counts distinct dates.
     */
    private static Map<String, Integer> favouriteJobs() {
        Map<String, Integer> jobs = new HashMap<>();
        for (EntertainmentDate date : RealmRepository.INSTANCE.getEntertainmentsMap().values()) {
            if (date.isFavourite()) {
                jobs.put(date.getDate(), date.getJobId());
            }
        }
        return jobs;
    }

    @Test
    public void categorySwitchesAndLeadTimeAreStoredSentAndRescheduled() throws Exception {
        Activity activity = StartApp.launch();
        favourite("Northern Band", "Drum workshop");
        openProfile(activity);
        // Thread count taken before the settings open, to compare after they close.
        long threads = Drive.backgroundThreads();
        View settings = openSettings(activity);
        AppPreferences preferences = new AppPreferences(activity);
        // Before any change, the lead time shows its default of 30 minutes.
        assertNotNull(findText(settings, "30 minutes before the start"));
        assertNotNull(findText(settings, "Artists"));

        // The row is two levels above its label. The first click turns News off: the switch is
        // unchecked, the preference is false and no "news" tag has been sent.
        View news = (View) findText(settings, "News").getParent().getParent();
        news.performClick();
        assertFalse(((SwitchCompat) news.findViewById(R.id.notification_settings_switcher)).isChecked());
        assertFalse(preferences.getBooleanByKey("news"));
        assertFalse(OneSignal.getSentTags().containsKey("news"));
        // The second click turns News back on and sends the tag "news" with the value "news".
        news.performClick();
        assertTrue(preferences.getBooleanByKey("news"));
        assertEquals("news", OneSignal.getSentTags().get("news"));

        // Job ids before the change, keyed by date, so each can be matched with its replacement
        // below.
        Map<String, Integer> before = favouriteJobs();
        settings.findViewById(R.id.settings_concert_notifications_container).performClick();
        settle(activity);
        // Item 2 of the lead-time dialog is 15 minutes.
        pick(activity, 2);
        assertNotNull(findText(settings, "15 minutes before the start"));
        assertEquals(15, preferences.getConcertNotificationTime());
        Map<String, Integer> after = favouriteJobs();
        assertEquals(2, after.size());
        for (Map.Entry<String, Integer> job : after.entrySet()) {
            // The job that was scheduled for this date before the change must no longer exist.
            assertNull(JobManager.instance().getJobRequest(before.get(job.getKey())));
            JobRequest request = JobManager.instance().getJobRequest(job.getValue());
            // The scheduling time plus the start delay is when the job falls due. That must be the
            // session start minus 15 minutes, within one second.
            assertEquals(new DateTime(job.getKey()).minusMinutes(15).getMillis(), request.getScheduledAt() + request.getStartMs(), 1000);
        }

        // Closing the settings ends the thread that loaded them.
        activity.onBackPressed();
        settle(activity);
        assertEquals(threads, Drive.backgroundThreads());
    }

    @Test
    public void choosingPolishStoresItAndRestartsTheAppInPolish() throws Exception {
        Activity activity = StartApp.launch();
        View settings = openSettings(activity);
        assertNotNull(findText(settings, "English"));
        settings.findViewById(R.id.settings_language_container).performClick();
        settle(activity);
        // Item 0 of the language dialog is Polish. Choosing it stores "pl", finishes the activity
        // and starts the package's launch activity.
        pick(activity, 0);
        assertEquals("pl", new AppPreferences(activity).getLanguage());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent(), restart.getComponent());
        // The launch activity then starts the main screen, whose bottom bar must read the Polish
        // "Profil".
        Activity first = StartApp.start(restart);
        Activity main = StartApp.start(shadowOf(first).getNextStartedActivity());
        assertNotNull(findText(main.findViewById(R.id.view_navigation_bottom_bar), "Profil"));
    }
}
