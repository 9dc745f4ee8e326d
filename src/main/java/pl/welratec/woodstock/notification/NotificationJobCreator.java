/*
 * Maps job tags to jobs for android-job; only the reminder job is known.
 */
package pl.welratec.woodstock.notification;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import pl.welratec.woodstock.notification.job.LocalNotificationJob;

/**
 * Creates the app's jobs for android-job by tag.
 */
public class NotificationJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        // Any other tag gets null, which android-job reads as not handled by this creator.
        return LocalNotificationJob.TAG.equals(tag) ? new LocalNotificationJob() : null;
    }
}
