/*
 * Drives the profile event list. loadEvents starts a HandlerThread, reads the favourites source,
 * shows the unfiltered favourites, filters by stage and genre, and hands the result to
 * onEventsLoaded. onEventsLoaded shows the events and then either a random empty message or the
 * distinct event days. notifyEvent compares an event's start and length with the configured
 * notification window to pick a message and record the change. The view field is shared state:
 * detach nulls it at once, and on the background thread it disposes the subscription and quits the
 * looper.
 */
package pl.welratec.woodstock.toplevel.profile.presenter;

import android.os.HandlerThread;

import com.annimon.stream.Stream;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.filter.EntertainmentFilter;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.config.data.FavoritesSource;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import pl.welratec.woodstock.toplevel.profile.ProfileContract;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

/**
 * Presenter of the profile event list. Events are loaded on a background HandlerThread
 * and delivered to the view on the main thread.
 */
public class ProfilePresenter implements ProfileContract.Presenter {

    private ProfileContract.ProfileView view;
    private Scheduler backgroundScheduler;
    /**
     * Set by subscribeToEvents; detach disposes it on the background thread.
     */
    private Disposable subscription;
    private final FavoritesSource repository;
    private final Random random = new Random();
    /**
     * Holds four localized messages, and one is picked at random when a load yields no events.
     */
    private String[] emptyMessages;
    private final AppSettings preferences;

    ProfilePresenter(ProfileContract.ProfileView view, FavoritesSource repository, AppSettings preferences) {
        this.view = view;
        this.repository = repository;
        this.preferences = preferences;
        this.emptyMessages = new String[] {
                App.appContext.getString(R.string.empty_event_list_0),
                App.appContext.getString(R.string.empty_event_list_1),
                App.appContext.getString(R.string.empty_event_list_2),
                App.appContext.getString(R.string.empty_event_list_3)
        };
    }

    /**
     * Subscribes to the events stream on the background scheduler and
     * delivers the result on the main thread.
     */
    private void subscribeToEvents(Observable<List<EntertainmentPresentation>> events) {
        // The error handler reports the failure, then hides the progress and the empty state so
        // the view is not left loading.
        subscription = events.subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEventsLoaded,
                        throwable -> {
                            throwable.printStackTrace();
                            view.showLoadError();
                            view.hideProgress();
                            view.hideEmptyState();
                        });
    }

    private void onEventsLoaded(List<EntertainmentPresentation> events) {
        // A result queued before detach arrives after the view is gone and is dropped.
        if (view == null) {
            return;
        }
        view.showEvents(events);

        // An empty result hides the calendar header and scrolls to the top. Otherwise the header
        // is shown with one date per event day.
        if (events.isEmpty()) {
            showEmptyMessage();
        } else {
            view.hideEmptyState();
            view.setCalendarHeaderVisible(true);
            showEventDates(events);
        }

        view.hideProgress();
    }

    private void createBackgroundThread() {
        // A new thread is created on every call, so each loadEvents starts another HandlerThread;
        // detach quits it.
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }
        // The scheduler posts work onto this thread's Looper, and detach later quits that same
        // Looper from inside a posted task.
        backgroundScheduler = AndroidSchedulers.from(handlerThread.getLooper());
    }

    private void showEventDates(List<EntertainmentPresentation> events) {
        // Start times are cut to midnight before distinct, so events at 18:00 and 21:00 on the
        // same day give one date.
        List<Date> dates = Stream
                .of(events)
                .map((com.annimon.stream.function.Function<EntertainmentPresentation, DateTime>) entertainment -> entertainment.getStartTime().withTimeAtStartOfDay())
                .distinct()
                .map((com.annimon.stream.function.Function<BaseDateTime, Date>) BaseDateTime::toDate)
                .toList();
        view.showDates(dates);
    }

    private void showEmptyMessage() {
        // nextInt(4) gives an index from 0 to 3, so any of the four messages can appear.
        String message = emptyMessages[random.nextInt(emptyMessages.length)];
        view.showEmptyMessage(message);
        view.scrollToTop();
        view.setCalendarHeaderVisible(false);
    }

    @Override
    public EntertainmentPresentation findEvent(List<EntertainmentPresentation> events, String id) {
        // Searches the list in order by id. With no match it returns a new presentation built from
        // the id, so the method does not return null.
        for (EntertainmentPresentation event : events) {
            if (event.getId().equals(id)) {
                return event;
            }
        }

        return EntertainmentPresentation.Builder.withId(id).build();
    }

    @Override
    public void detach() {
        if (backgroundScheduler != null) {
            // The task runs on the background thread, so myLooper() there is the HandlerThread's
            // Looper. Quitting it after disposing the subscription ends that thread.
            backgroundScheduler.scheduleDirect(() -> {
                subscription.dispose();
                subscription = null;
                android.os.Looper.myLooper().quit();
            });
        }
        // Cleared at once on the calling thread, so later results are dropped by the null check in
        // onEventsLoaded.
        view = null;
    }

    @Override
    public void filterEvents(List<EntertainmentPresentation> events, String query,
                             String[] excludedStages, String[] excludedGenres) {
        if (events == null) {
            return;
        }

        // Unlike loadEvents, this filter also applies the search query.
        List<EntertainmentPresentation> filteredEvents =
                EntertainmentFilter.filterByStagesAndGenresAndQuery(events, excludedStages, excludedGenres, query);

        view.showFavourites(filteredEvents);

        if (filteredEvents.isEmpty()) {
            if (view != null) {
                view.showEmptyState();
            }
        } else {
            view.hideEmptyState();
        }
    }

    @Override
    public void scrollToDate(List<EntertainmentPresentation> events, Date date) {
        // Only the day of the month is compared, for example 5 against 5. The first event with a
        // matching day is scrolled to. With no match, only showDate and the calendar collapse
        // happen.
        for (int i = 0; i < events.size(); i++) {
            int day = Integer.parseInt(events.get(i).getStartTime().toString("d"));
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            if (day == cal.get(Calendar.DAY_OF_MONTH)) {
                view.scrollToPosition(i);
                break;
            }
        }

        view.showDate(date);
        view.setCalendarExpanded(false);
    }

    @Override
    public void onDateSelected(DateTime date) {
        view.showDate(date.toDate());
    }

    @Override
    public void notifyEvent(EntertainmentPresentation event, boolean alarm) {
        long millisTillStartTime;
        // Converts minutes from settings to milliseconds: a setting of 15 gives 900000.
        long alarmWindow = preferences.getConcertNotificationTime() * 60 * 1000;
        // The session timestamp is read as a length in minutes, so 90 gives 5400000 ms.
        long duration = event.getSession().getTimestamp() * 60L * 1000L;
        long eventStart = event.getSession().getDateTime().getMillis();
        long currentTime = DateTime.now().getMillis();

        // Messages in the branches below appear only when alarm is true, but the change is
        // recorded either way.
        millisTillStartTime =  eventStart - currentTime;

        // With a window of 15 and a length of 90: a start 30 minutes ago gives -1800000, which is
        // inside the length, so the "started" message shows 30. A start 10 minutes ahead gives
        // 600000, which is within the window, so "coming soon" shows 10. A start 2 hours ahead
        // goes to the last branch.
        if (millisTillStartTime <= 0) {
            if (Math.abs(millisTillStartTime) < duration) {
                // Event is already in progress
                if (alarm) {
                    view.showMessage(App.appContext.getString(R.string.event_started_alert, (Math.abs(millisTillStartTime) / 60000L)));
                }
            } else {
                if (alarm) {
                    view.showMessage(App.appContext.getString(R.string.event_ended_alert));
                }
            }
        } else {
            if (millisTillStartTime <= alarmWindow) {
                if (alarm) {
                    view.showMessage(App.appContext.getString(R.string.event_coming_soon_alert, (millisTillStartTime / 60000L)));
                }
            } else {
                // Only an event beyond the window is recorded with true as the third argument;
                // every other branch reaches the false call below. The add-to-favourite hint shows
                // once, guarded by the stored flag.
                repository.onChanged(event, alarm, true);

                if (!preferences.wasShownAddToFavouriteInfo()) {
                    preferences.setWasShownAddToFavouriteInfo(true);
                    view.showMessage(App.appContext.getString(R.string.event_added_to_favourite, Integer.valueOf(preferences.getConcertNotificationTime())));
                }

                return;
            }
        }

        repository.onChanged(event, alarm, false);
    }

    @Override
    public void toggleCalendar(boolean expanded) {
        // Passes the inverse of the current state, so true collapses the calendar and false
        // expands it.
        view.setCalendarExpanded(!expanded);
    }

    /**
     * Loads events from the repository on a background thread,
     * filtered by the excluded stages and genres.
     */
    @Override
    public void loadEvents(String[] excludedStages, String[] excludedGenres) {
        // Must run before subscribeToEvents, which reads backgroundScheduler.
        createBackgroundThread();
        // Favourites are shown from the unfiltered list, on the main thread and while a view is
        // attached, before the stage and genre filter is applied.
        subscribeToEvents(repository.getItems()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<List<EntertainmentPresentation>>) result -> { if (view != null) view.showFavourites(result); })
                .map((Function<List<EntertainmentPresentation>, List<EntertainmentPresentation>>) result -> EntertainmentFilter.filterByStagesAndGenres(result, excludedStages, excludedGenres)));
    }

    @Override
    public void collapseCalendar() {
        view.setCalendarExpanded(false);
    }
}
