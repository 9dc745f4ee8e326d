/*
 * Walks every entertainment date in the repository's map, skipping any that are not favourites.
 * For each favourite, it schedules a job for the event's date through LocalNotificationJob,
 * passing the old job id and the new minutes. It then stores the returned id in place of the old
 * one, so the next change starts from the current job.
 */
package pl.welratec.woodstock.deeplevel.data;

import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.settings.presenter.source.ReminderTimeListener;
import pl.welratec.woodstock.notification.job.LocalNotificationJob;
import org.joda.time.DateTime;

/**
 * Reschedules the reminders for favourite events when the lead time in minutes changes.
 */
public class FavouriteNotifier implements ReminderTimeListener {

    private Repository repository;

    public FavouriteNotifier(Repository repository) {
        this.repository = repository;
    }

    @Override
    public void onReminderTimeChanged(int minutes) {
        // An empty map schedules nothing.
        for (EntertainmentDate date : repository.getEntertainmentsMap().values()) {
            if (date.isFavourite()) {
                DateTime alarmDate = new DateTime(date.getDate());
                int oldNotificationId = date.getJobId();
                int newNotificationId = LocalNotificationJob.scheduleBeforeEvent(alarmDate, oldNotificationId, minutes);
                repository.updateJobId(oldNotificationId, newNotificationId);
            }
        }
    }
}
