/*
 * Covers reminders that JobManager schedules for favourite sessions. Tests rewrite a session's
 * start in the in-memory Firebase database and bump updated_at so the next sync takes the row
 * again. They favourite either through the heart on the Home tab or through FavoritesRepository
 * directly. They then check the scheduled job, the job id kept in Realm, the notification the job
 * posts and the screen it opens. A session closer than the lead time gets no job, and updating an
 * id that no session carries alters nothing. After each test, screens close and the database
 * resets.
 */
package pl.welratec.woodstock.notification.job;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.google.firebase.database.FirebaseDatabase;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.welratec.brave.R;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LocalNotificationJobTest {

    /** Moves Northern Band's only session (e1) to the given time from now; returns its start. */
    private static DateTime moveNorthernBand(long fromNow) {
        // The start is fromNow milliseconds ahead, truncated to a whole second.
        DateTime start = new DateTime(System.currentTimeMillis() + fromNow).withMillisOfSecond(0);
        FirebaseDatabase.getInstance().getReference("entertainments/e1/sessions/s1/start_date").setValue(start.toString());
        // A newer updated_at makes the next sync take row e1 again, with its new start.
        FirebaseDatabase.getInstance().getReference("entertainments/e1/updated_at").setValue(1790000000L);
        return start;
    }

    /**
     * Realm keys each session as "<entertainment id>:<start>", rebuilt here from
     * DateTime.toString. If that key is missing, get returns null and getJobId throws.
     */
    private static int storedJobId(DateTime start) {
        return RealmRepository.INSTANCE.getEntertainmentsMap().get("e1:" + start).getJobId();
    }

    /** Taps the heart and waits until it shows the new state. */
    private static void tap(View heart) throws InterruptedException {
        // The tag must be non-null, because equals is called on it. The loop polls up to 200 times
        // with 50 ms sleeps (about 10 s), running main-looper work each time. It returns once the
        // tag changes, or quietly when the limit runs out.
        Object before = heart.getTag();
        heart.performClick();
        for (int i = 0; i < 200 && before.equals(heart.getTag()); i++) {
            Thread.sleep(50);
            StartApp.idle();
        }
    }

    @After
    public void resetData() {
        StartApp.close();
        FirebaseDatabase.reset();
    }

    @Test
    public void aFavouriteGetsAReminderWhoseNotificationOpensTheEntertainment() throws Exception {
        DateTime start = moveNorthernBand(TimeUnit.DAYS.toMillis(2));
        View home = StartApp.launch().getWindow().getDecorView();
        View heart = ((View) StartApp.findText(home.findViewById(R.id.artists), "Northern Band").getParent().getParent())
                .findViewById(R.id.artist_favourite);

        tap(heart);
        List<JobRequest> jobs = new java.util.ArrayList<>(JobManager.instance().getAllJobRequests());
        assertEquals(1, jobs.size());
        // The default lead time is 30 minutes.
        assertEquals(start.minusMinutes(30).getMillis(), jobs.get(0).getScheduledAt() + jobs.get(0).getStartMs(), 5000);
        // The job id JobManager assigned is the one written to the session's Realm row.
        assertEquals(jobs.get(0).getJobId(), storedJobId(start));

        // The second tap unfavourites, which cancels the job and leaves none pending.
        tap(heart);
        assertTrue(JobManager.instance().getAllJobRequests().isEmpty());

        // The third tap favourites again, creating a new job whose id is read back from Realm.
        tap(heart);
        int id = storedJobId(start);
        // Runs the pending job directly through the platform job service's proxy instead of
        // waiting for the system to start it.
        JobProxy.Common platform = new JobProxy.Common(Robolectric.setupService(PlatformJobService.class), new JobCat("test"), id);
        assertEquals(Job.Result.SUCCESS, platform.executeJobRequest(platform.getPendingRequest(true, true), null));

        Context context = RuntimeEnvironment.getApplication();
        // The notification is looked up under the job id, which the job uses as its notification
        // id.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(id);
        assertEquals("Northern Band", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Starting the Intent saved in the content PendingIntent opens the entertainment's
        // details. The header's parent holds the band's name.
        View opened = StartApp.start(shadowOf(notification.contentIntent).getSavedIntent()).getWindow().getDecorView();
        View details = (View) opened.findViewById(R.id.entertainment_navigation_header).getParent();
        assertNotNull(StartApp.findText(details, "Northern Band"));
    }

    @Test
    public void aSessionWithinTheLeadTimeGetsNoReminder() {
        // Twenty minutes ahead is inside the default 30-minute lead time.
        DateTime start = moveNorthernBand(TimeUnit.MINUTES.toMillis(20));
        RealmRepository realm = RealmRepository.INSTANCE;
        // Builds English presentations from every stored row and takes the first one as Northern
        // Band (e1).
        EntertainmentPresentation northernBand = new EntertainmentMapper(realm, Language.EN).getPresentations(
                realm.observeAll(Entertainment.class).blockingFirst(), realm.observeAll(Genre.class).blockingFirst(),
                realm.observeAll(Floor.class).blockingFirst(), realm.observeAll(Tag.class).blockingFirst()).get(0);

        // Favourites directly through the repository, bypassing the UI.
        FavoritesRepository.INSTANCE.onChanged(northernBand, true, true);

        assertTrue(realm.getEntertainmentsMap().get("e1:" + start).isFavourite());
        // The session is stored as a favourite, but its job id of -1 marks that no reminder was
        // scheduled.
        assertEquals(-1, storedJobId(start));
        assertTrue(JobManager.instance().getAllJobRequests().isEmpty());
    }

    @Test
    public void aJobIdThatNoSessionCarriesChangesNothing() {
        // No session carries 987654, so afterwards no session may hold job id 7.
        RealmRepository.INSTANCE.updateJobId(987654, 7);
        for (pl.welratec.woodstock.model.EntertainmentDate date : RealmRepository.INSTANCE.getEntertainmentsMap().values()) {
            assertTrue(date.getJobId() != 7);
        }
    }
}
