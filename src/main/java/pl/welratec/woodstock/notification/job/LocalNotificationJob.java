/*
 * Schedules reminders as exact android-job requests and shows them when they run. The start, name,
 * entertainment id and place travel in the job's persistable extras, so rescheduling rebuilds a
 * reminder from the old request alone and onRunJob needs nothing else. Job ids are the handles
 * callers keep to move or cancel a reminder, and also serve as notification ids.
 */
package pl.welratec.woodstock.notification.job;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import pl.welratec.woodstock.toplevel.navigation.view.TopLevelActivity;
import org.joda.time.DateTime;

/**
 * Reminder for a favourite entertainment: scheduled the lead time before its start, it shows a
 * notification that opens the entertainment.
 */
public class LocalNotificationJob extends Job {
    public static final String TAG = "local_notification_job";
    private static final String CHANNEL_ID = "reminders";
    private static final String EXTRA_START = "start";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_ENTERTAINMENT_ID = "entertainment_id";
    private static final String EXTRA_PLACE = "place";

    /**
     * Returns the id of the scheduled job, or -1 when the reminder time has already passed.
     */
    public static int scheduleNotification(DateTime start, String name, String entertainmentId, String place, int minutesBefore) {
        // The extras are stored with the job request and handed back in onRunJob's params.
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putLong(EXTRA_START, start.getMillis());
        extras.putString(EXTRA_NAME, name);
        extras.putString(EXTRA_ENTERTAINMENT_ID, entertainmentId);
        extras.putString(EXTRA_PLACE, place);
        return schedule(extras, minutesBefore);
    }

    /**
     * Moves an existing reminder to the new lead time; returns the new job id, or the old one when
     * that job is no longer pending.
     */
    public static int scheduleBeforeEvent(DateTime start, int oldJobId, int minutesBefore) {
        JobRequest old = JobManager.instance().getJobRequest(oldJobId);
        if (old == null) {
            return oldJobId;
        }
        // The old request is cancelled before the new one is built; if the new time has already
        // passed, -1 is returned and no reminder remains.
        cancelJob(oldJobId);
        // Reusing the old extras keeps the name, id and place; only the start is replaced.
        PersistableBundleCompat extras = old.getExtras();
        extras.putLong(EXTRA_START, start.getMillis());
        return schedule(extras, minutesBefore);
    }

    public static void cancelJob(int jobId) {
        JobManager.instance().cancel(jobId);
    }

    private static int schedule(PersistableBundleCompat extras, int minutesBefore) {
        // The reminder falls minutesBefore minutes ahead of the start: for a start 30 minutes from
        // now and minutesBefore 15, delay is 900000 ms; with 45 it is negative. The 1000L turns
        // the product into long milliseconds.
        long delay = extras.getLong(EXTRA_START, 0) - minutesBefore * 60 * 1000L - System.currentTimeMillis();
        if (delay <= 0) {
            return -1;
        }
        return new JobRequest.Builder(TAG)
                .setExact(delay)
                .setExtras(extras)
                .build()
                .schedule();
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        Context context = getContext();
        PersistableBundleCompat extras = params.getExtras();
        String entertainmentId = extras.getString(EXTRA_ENTERTAINMENT_ID, null);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later notifications need a channel; creating one that already
            // exists keeps its current settings, so repeating it each run changes nothing the user
            // set.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
        }
        // The job id as request code gives each reminder its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not replace another reminder's target.
        PendingIntent intent = PendingIntent.getActivity(context, params.getId(),
                TopLevelActivity.createEntertainmentIntent(context, entertainmentId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The job id as notification id keeps reminders apart; a missing name or place shows empty
        // text.
        manager.notify(params.getId(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(extras.getString(EXTRA_NAME, ""))
                .setContentText(extras.getString(EXTRA_PLACE, ""))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
        return Result.SUCCESS;
    }
}
