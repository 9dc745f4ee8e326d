/*
 * Drives the entertainment list screen. It loads presentations from the source on a dedicated
 * background thread, filters them by tag, day, stage and genre, and pushes the results, the
 * distinct days and the loading or empty states to the view on the main thread. loadEntertainments
 * must come before detach for the background work to start and stop. detach disposes the
 * subscription on that thread, quits its looper and nulls the view, so late results are dropped.
 * The synchronous filter, lookup, date, calendar and reminder methods work on lists the view
 * passes back, and handleReminder also updates favourites and settings.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist.presentation;

import android.os.HandlerThread;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.FavoriteChangeListener;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.core.filter.EntertainmentFilter;
import pl.welratec.woodstock.deeplevel.entertainmentlist.EntertainmentListContract;
import pl.welratec.woodstock.deeplevel.entertainmentlist.source.EntertainmentSource;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

class EntertainmentListPresenter implements EntertainmentListContract.Presenter {

    /**
     * Starts as an already-disposed instance, so it is never null before the first load
     * subscribes.
     */
    private Disposable disposable;
    private EntertainmentListContract.EntertainmentListView view;
    private EntertainmentSource repository;
    /**
     * Set by startBackgroundThread. It stays null until loadEntertainments runs, and while it is
     * null detach skips the cleanup.
     */
    private Scheduler backgroundScheduler;
    private FavoriteChangeListener favouriteStore;
    private AppSettings settings;

    EntertainmentListPresenter(EntertainmentListContract.EntertainmentListView view, EntertainmentSource repository, FavoriteChangeListener favouriteStore, AppSettings settings) {
        disposable = Disposables.disposed();
        this.view = view;
        this.repository = repository;
        this.favouriteStore = favouriteStore;
        this.settings = settings;
    }

    @Override
    public void detach() {
        if (backgroundScheduler != null) {
            // Disposal is posted to the background thread, so it runs after any work already
            // queued there.
            backgroundScheduler.scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    disposable.dispose();
                    disposable = null;
                    // This runs on the load's thread, which ends once this message is done.
                    android.os.Looper.myLooper().quit();
                }
            });
        }
        // Cleared at once, so main-thread callbacks that are still queued see null and do nothing.
        this.view = null;
    }

    private void subscribe(Flowable<List<EntertainmentPresentation>> flowable) {
        // subscribeOn reads backgroundScheduler at this point, so startBackgroundThread must
        // already have run. Results are observed on the main thread.
        disposable = flowable
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EntertainmentPresentation>>() {
                    @Override
                    public void accept(List<EntertainmentPresentation> presentations) {
                        // Each emission replaces the filtered list, rebuilds the day list from it,
                        // hides loading and then picks either the empty state or the content.
                        if (view != null) {
                            view.setFilteredEntertainments(presentations);
                            showEntertainmentDates(presentations);
                            view.hideLoading();
                            if (presentations.isEmpty()) view.showEmptyState(); else view.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error the view still leaves the loading state and shows content
                        // alongside the error.
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showError();
                            view.hideLoading();
                            view.showContent();
                        }
                    }
                });
    }

    private void showEntertainmentDates(List<EntertainmentPresentation> entertainmentPresentations) {
        // Truncates each start time to midnight, keeps the distinct days in first-seen order and
        // converts them to Date. For example, starts at 18:00 and 21:00 on one day and 17:00 on
        // the next give two dates.
        List<Date> dates =         Stream.of(entertainmentPresentations)
                .map(new Function<EntertainmentPresentation, DateTime>() {
                    @Override
                    public DateTime apply(EntertainmentPresentation presentation) {
                        return presentation.getStartTime().withTimeAtStartOfDay();
                    }
                }).distinct().map(new Function<BaseDateTime, Date>() {
                    @Override
                    public Date apply(BaseDateTime dateTime) {
                        return dateTime.toDate();
                    }
                })
                .toList();
        view.setDates(dates);
    }

    private void startBackgroundThread() {
        // Creates and starts a new HandlerThread on each call and points backgroundScheduler at
        // its looper. getLooper waits until the thread's looper exists.
        HandlerThread backgroundThread = new HandlerThread("backgroundThread");
        if (!backgroundThread.isAlive()) {
            backgroundThread.start();
        }

        backgroundScheduler = AndroidSchedulers.from(backgroundThread.getLooper());
    }

    @Override
    public void loadEntertainments(String tagId, String day, String[] stageIds, String[] genreIds) {
        // The thread must exist before the chain below is subscribed.
        startBackgroundThread();
        // Each source emission first hands the full list to the view and is then filtered on the
        // background thread before subscribe delivers it. The filter criteria stay fixed for the
        // life of this subscription.
        Flowable<List<EntertainmentPresentation>> flowable = repository
                .loadEntertainments()
                .doOnNext(new Consumer<List<EntertainmentPresentation>>() {
                    @Override
                    public void accept(final List<EntertainmentPresentation> presentations) throws Exception {
                        // Handed to the main thread, ahead of the filtered result, and dropped after
                        // detach.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) view.showEntertainments(presentations);
                            }
                        });
                    }
                })
                .map((List<EntertainmentPresentation> presentations) -> EntertainmentFilter.filterByCriteria(
                        presentations,
                        tagId,
                        day,
                        stageIds,
                        genreIds));
        subscribe(flowable);

    }

    @Override
    public void filterEntertainments(List<EntertainmentPresentation> presentations, String query, String tagId, String day, String[] stageIds, String[] genreIds) {
        // Runs synchronously on the caller's thread and adds the search query to the same criteria
        // that refilterEntertainments uses.
        List<EntertainmentPresentation> filteredPresentations = EntertainmentFilter
                .filterByCriteriaAndQuery(
                        presentations,
                        tagId,
                        day,
                        stageIds,
                        genreIds,
                        query);

        // Requires an attached view. An empty result shows the empty state through the
        // null-checked helper.
        view.setFilteredEntertainments(filteredPresentations);
        if (filteredPresentations.isEmpty()) {
            showEntertainmentEmptyState();
        } else {
            view.showContent();
        }
    }

    @Override
    public void refilterEntertainments(List<EntertainmentPresentation> presentations, String tagId, String day, String[] stageIds, String[] genreIds) {
        List<EntertainmentPresentation> filteredPresentations = EntertainmentFilter
                .filterByCriteria(
                        presentations,
                        tagId,
                        day,
                        stageIds,
                        genreIds);

        view.setFilteredEntertainments(filteredPresentations);
        // Unlike subscribe, this builds the day list from the unfiltered input, so it can include
        // days that have no entry left after filtering.
        showEntertainmentDates(presentations);
        view.hideLoading();
        if (filteredPresentations.isEmpty()) {
            showEntertainmentEmptyState();
        } else {
            view.showContent();
        }
    }

    private void showEntertainmentEmptyState() {
        if (view != null) {
            view.showEmptyState();
        }
    }

    @Override
    public EntertainmentPresentation findEntertainment(List<EntertainmentPresentation> entertainmentPresentations, String entertainmentId) {
        // A linear search using equals on ids, so each element needs a non-null id and the first
        // duplicate wins. When nothing matches, a new presentation built from just the id is
        // returned instead of null.
        for (EntertainmentPresentation entertainment: entertainmentPresentations) {
            if (entertainment.getId().equals(entertainmentId)) {
                return entertainment;
            }
        }
        return EntertainmentPresentation.Builder.withId(entertainmentId).build();
    }

    @Override
    public void scrollToDate(List<EntertainmentPresentation> entertainmentPresentations, Date date) {
        for (int i = 0; i < entertainmentPresentations.size(); i++) {
            // Only the day of the month is compared, formatted from the start time with pattern
            // "d" and parsed back. A date on the 14th scrolls to the first entry that starts on
            // any 14th.
            int day = Integer.parseInt(entertainmentPresentations.get(i).getStartTime().toString("d"));
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if (day == cal.get(Calendar.DAY_OF_MONTH)) {
                view.scrollToPosition(i);
                break;
            }
        }

        // These calls run whether or not a matching position was found, so the calendar collapses
        // even when nothing scrolls.
        view.setCurrentDate(date);
        view.setCalendarExpanded(false);
    }

    @Override
    public void showDay(DateTime day) {
        // Takes the locale from the app's resource configuration, so the day name follows that
        // language.
        Locale locale = App.appContext.getResources().getConfiguration().locale;
        String dayName = day.toString("EEEE", locale); // get day name from date
        view.setCurrentDate(day.toDate());
        view.setDayName(dayName);
    }

    @Override
    public void handleReminder(EntertainmentPresentation entertainmentPresentation, boolean remind) {
        // Both windows are in milliseconds: the notification lead time and the session length are
        // minutes scaled by 60 * 1000. The session value is cast to long before multiplying.
        long eventMinute = settings.getConcertNotificationTime() * 60 * 1000;
        long eventDuration = (long) entertainmentPresentation.getSession().getTimestamp() * 60 * 1000;
        long startTime = entertainmentPresentation.getSession().getDateTime().getMillis();
        long now = DateTime.now().getMillis();
        long timeLeft = startTime - now;
        // There are four cases by time left. With a 15-minute lead time, a session 30 minutes
        // ahead becomes a favourite with true, and one 10 minutes ahead shows a coming-soon
        // message with 10. One that began 20 minutes ago with a 60-minute length shows a started
        // message with 20, and one that began 90 minutes ago shows the ended message.
        if (timeLeft <= 0) { // entertainment has already started
            if (Math.abs(timeLeft) >= eventDuration) { // if entertainment has ended
                if (remind) {
                    view.showMessage(App.appContext.getString(R.string.event_ended_alert));
                }
            } else { // if entertainment has started
                if (remind) {
                    view.showMessage(App.appContext.getString(R.string.event_started_alert, Math.abs(timeLeft) / 60000));
                }
            }
        } else if (timeLeft > eventMinute) { // entertainment has not started yet
            // Only this case passes true and returns early. The first time it happens, the
            // add-to-favourite info is shown and the setting is flipped so the info is not shown
            // again.
            favouriteStore.onChanged(entertainmentPresentation, remind, true);
            if (!settings.wasShownAddToFavouriteInfo()) {
                settings.setWasShownAddToFavouriteInfo(true);
                view.showMessage(App.appContext.getString(R.string.event_added_to_favourite, settings.getConcertNotificationTime()));
            }
            return;
        } else { // showing minutesLeft
            if (remind) {
                view.showMessage(App.appContext.getString(R.string.event_coming_soon_alert, timeLeft / 60000));
            }
        }
        // All other cases record the change with false. Messages appear only when remind is true,
        // but the store is updated either way.
        favouriteStore.onChanged(entertainmentPresentation, remind, false);
    }
    @Override
    public void toggleCalendar(boolean isExpanded) {
        view.setCalendarExpanded(!isExpanded);
    }
    @Override
    public void closeCalendar() {
        view.setCalendarExpanded(false);
    }
}
