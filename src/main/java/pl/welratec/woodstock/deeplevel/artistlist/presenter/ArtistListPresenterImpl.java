/*
 * Drives the artist list screen. load subscribes to the interactor's stream on a dedicated
 * background looper and caches the latest presentations for lookup by id. It maps them to sorted
 * list items and pushes them to the view on the main thread. filter narrows the cached items for
 * search. toggleFavourite weighs the session start, its length and the notification lead time to
 * decide whether to warn the user and how to report the change to the favourites store. destroy
 * queues disposal on the background looper and drops the view, so load must run before destroy.
 */
package pl.welratec.woodstock.deeplevel.artistlist.presenter;

import android.os.HandlerThread;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.FavoriteChangeListener;
import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.core.filter.SearchFilter;
import pl.welratec.woodstock.deeplevel.artistlist.ArtistListContract.ArtistListPresenterContract;
import pl.welratec.woodstock.deeplevel.artistlist.ArtistListContract.ArtistListViewContract;
import pl.welratec.woodstock.deeplevel.artistlist.data.ArtistListInteractor;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import org.joda.time.DateTime;

class ArtistListPresenterImpl implements ArtistListPresenterContract {

    private ArtistListViewContract view;
    private ArtistListInteractor interactor;
    private AppSettings settings;
    private FavoriteChangeListener favouriteStore;
    private Scheduler backgroundScheduler;
    /**
     * Latest raw presentations, searched by findArtist. The list is empty until the first
     * emission.
     */
    private List<EntertainmentPresentation> artists = new ArrayList<>();
    /**
     * Sorted items last built from the stream. filter searches these, so a filter before the first
     * emission gives an empty list.
     */
    private List<ArtistPresentation> items = new ArrayList<>();
    /**
     * Starts as an already-disposed handle, so the field is not null before load.
     */
    private Disposable disposable = Disposables.disposed();

    ArtistListPresenterImpl(ArtistListViewContract view, ArtistListInteractor interactor,
                            AppSettings settings, FavoriteChangeListener favouriteStore) {
        this.view = view;
        this.interactor = interactor;
        this.settings = settings;
        this.favouriteStore = favouriteStore;
    }

    private String formatDate(EntertainmentPresentation entertainment) {
        String time = entertainment.getSession().getIsoDate();
        // Prints the weekday name, day.month, a bullet, then a 12-hour hour and minutes with no
        // AM/PM marker, in the default zone and locale. For example, 21:30 on Friday 2 August
        // prints as Friday 02.08 • 09:30.
        return new DateTime(time).toString("EEEE dd.MM \u2022 hh:mm");
    }

    @Override
    public EntertainmentPresentation findArtist(String id) {
        for (EntertainmentPresentation artist : artists) {
            if (artist.getId().equals(id)) {
                return artist;
            }
        }

        // Unknown ids get a presentation built from the id alone, never null.
        return EntertainmentPresentation.Builder.withId(id).build();
    }

    @Override
    public void load() {
        HandlerThread backgroundThread = new HandlerThread("backgroundThread");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        if (!backgroundThread.isAlive()) backgroundThread.start();
        backgroundScheduler = AndroidSchedulers.from(backgroundThread.getLooper());

        // subscribeOn moves the subscription to the repository streams onto the background looper.
        // observeOn delivers each list on the main thread, where the view is touched.
        disposable = interactor.observeArtists()
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<EntertainmentPresentation>>) entertainments -> {
                    // The list is cached before the view check, so findArtist still sees the
                    // latest data when no view is attached.
                    ArtistListPresenterImpl.this.artists = entertainments;

                    if (view != null) {
                        // sorted relies on ArtistPresentation's natural ordering. The date string
                        // comes from formatDate for each entry.
                        items = Stream.of(entertainments)
                                .map((Function<EntertainmentPresentation, ArtistPresentation>) entertainment ->
                                        new ArtistPresentation(entertainment.getId(), entertainment.getPlaceName(), entertainment.getPlaceBackgroundColor(), formatDate(entertainment)
                                                , entertainment.getName(), entertainment.getImage(), entertainment.getSession(), entertainment.isFavourite(), entertainment.getGenreNames()))
                                .sorted()
                                .toList();
                        view.showArtists(items);
                        view.hideProgress();
                        view.hideEmptyView();
                    }
                }, throwable -> {
                    // An error ends the subscription, so no further lists arrive until load runs
                    // again.
                    throwable.printStackTrace();
                    if (view != null) {
                        view.hideProgress();
                        view.showLoadError();
                        view.hideEmptyView();
                    }
                });
    }

    @Override
    public void toggleFavourite(final ArtistPresentation artist, final boolean isFavourite) {
        // all times below are in milliseconds
        long timeBeforeStart = settings.getConcertNotificationTime() * 60 * 1000;
        // getTimestamp is treated as a length in minutes; for example, 90 becomes 5,400,000 ms.
        long duration = artist.getSession().getTimestamp() * 60L * 1000L;
        // This value is negative once the session has begun, and its absolute value is the time
        // elapsed since the start.
        long timeUntilStart = artist.getSession().getDateTime().getMillis() - DateTime.now().getMillis();

        // Example with a 30-minute notification time and a 60-minute session. Starting in 2 hours,
        // the change is stored with true and the method returns. Starting in 10 minutes, it warns
        // "coming soon" with 10. Started 20 minutes ago, it warns "started" with 20. Started 90
        // minutes ago, it warns "ended". Warnings appear only when marking as favourite, but
        // unmarking still reaches the store.
        if (timeUntilStart <= 0) {
            if (Math.abs(timeUntilStart) >= duration) {
                if (isFavourite) {
                    view.showMessage(App.appContext.getString(R.string.event_ended_alert));
                }
            } else {
                if (isFavourite) {
                    view.showMessage(App.appContext.getString(R.string.event_started_alert, Math.abs(timeUntilStart) / 60000L));
                }
            }
        } else if (timeUntilStart > timeBeforeStart) {
            favouriteStore.onChanged(artist, isFavourite, true);

            // The add-to-favourite info is shown only once. The flag is saved before the message,
            // so later toggles skip it.
            if (!settings.wasShownAddToFavouriteInfo()) {
                settings.setWasShownAddToFavouriteInfo(true);
                view.showMessage(App.appContext.getString(R.string.event_added_to_favourite, Integer.valueOf(settings.getConcertNotificationTime())));
            }
            // Returns so the store is not called a second time, with false, below.
            return;
        } else {
            if (isFavourite) {
                view.showMessage(App.appContext.getString(R.string.event_coming_soon_alert, timeUntilStart / 60000L));
            }
        }

        // The ended, started and coming-soon cases all reach this call with the last argument
        // false.
        favouriteStore.onChanged(artist, isFavourite, false);
    }

    @Override
    public void destroy() {
        // Disposal runs on the background looper; load must have run first or backgroundScheduler is
        // null.
        backgroundScheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                disposable.dispose();
                disposable = null;
                // This runs on the load's thread, which ends once this message is done.
                android.os.Looper.myLooper().quit();
            }
        });
        // The view is cleared at once on the calling thread while disposal waits in the background
        // queue. The subscriber's null checks keep any list delivered in between from reaching the
        // view.
        view = null;
    }

    @Override
    public void filter(String value) {
        // Searches the items from the last emission, not the raw presentations.
        List<ArtistPresentation> filtered = SearchFilter.filter(items, value);
        view.showArtists(filtered);

        if (filtered.isEmpty()) {
            if (view != null) {
                view.showEmptyView();
            }
        } else {
            view.hideEmptyView();
        }
    }
}
