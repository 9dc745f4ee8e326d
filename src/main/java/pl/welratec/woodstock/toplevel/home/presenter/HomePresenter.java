/*
 * Drives the home screen. start opens a background HandlerThread and subscribes to five streams on
 * the main thread: content, sponsors, events, banners and a 9-second ticker; each stream feeds the
 * view. Content and events are compared with the last stored HomeContent and HomeEvents, so only
 * changed parts are redrawn. The two favourite methods use the session start, its length and the
 * notification lead time to choose a message and to decide whether a notification is scheduled.
 * stop needs the scheduler that start created, so start must run first.
 */
package pl.welratec.woodstock.toplevel.home.presenter;

import android.os.HandlerThread;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.FavoriteChangeListener;
import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.util.CollectionUtils;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import pl.welratec.woodstock.toplevel.home.HomeContract;
import pl.welratec.woodstock.toplevel.home.model.EventDate;
import pl.welratec.woodstock.toplevel.home.model.HomeContent;
import pl.welratec.woodstock.toplevel.home.model.HomeEvents;
import pl.welratec.woodstock.toplevel.home.model.Link;
import pl.welratec.woodstock.toplevel.home.model.PlacePresentation;
import pl.welratec.woodstock.toplevel.home.model.Section;
import pl.welratec.woodstock.toplevel.home.model.Tile;
import pl.welratec.woodstock.toplevel.home.source.ItemListSource;
import pl.welratec.woodstock.toplevel.home.source.ItemSource;
import pl.welratec.woodstock.toplevel.home.source.NameListSource;

class HomePresenter implements HomeContract.Navigator {

    /**
     * One handle for each subscription made in start; stop disposes each one and sets it to null.
     */
    private Disposable contentDisposable;
    private Disposable eventsDisposable;
    private Disposable linksDisposable;
    private Disposable sponsorsDisposable;
    private Disposable timerDisposable;
    private final FavoriteChangeListener notifier;
    private final ItemSource contentInteractor;
    private final NameListSource sponsorSource;
    private final ItemListSource bannerSource;
    /**
     * Set by the constructor and cleared by stop, so handlers that still run after stop see null.
     */
    private HomeContract.HomeView view;
    /**
     * Rebuilt on every start from that call's HandlerThread looper; stop posts its cleanup task
     * onto it.
     */
    private Scheduler backgroundScheduler;
    /**
     * The last content applied; the push methods compare incoming lists with it before it is
     * replaced.
     */
    private HomeContent content;
    /**
     * The last split of sessions; each tick splits this instance's sessions again, and pushEvents
     * replaces it.
     */
    private HomeEvents events;
    private final AppSettings preferences;
    private final UiConfig uiConfig;
    /**
     * Emits every 9 seconds after an initial 9 second delay, subscribing on the io() scheduler and
     * delivering on the main-thread scheduler. start subscribes to it as timerDisposable.
     */
    private Observable<Long> ticker = Observable.interval(9L, 9L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    HomePresenter(@NotNull HomeContract.HomeView view, @NotNull FavoriteChangeListener notifier, @NotNull ItemSource contentInteractor,
                  AppSettings preferences, @NotNull NameListSource sponsorSource,
                  @NotNull ItemListSource bannerSource, UiConfig uiConfig) {
        // Empty starting state, so any first loaded list or stack with items counts as changed and
        // is shown.
        this.content = HomeContent.create();
        this.events = HomeEvents.create();

        this.view = view;
        this.notifier = notifier;
        this.contentInteractor = contentInteractor;
        this.preferences = preferences;
        this.sponsorSource = sponsorSource;
        this.bannerSource = bannerSource;
        this.uiConfig = uiConfig;
    }

    /**
     * The view is called only for a changed, non-empty list, so an empty list leaves whatever the
     * view last showed.
     */
    private void pushTiles(HomeContent oldContent, List<Tile> list) {
        if (!CollectionUtils.isEqual(oldContent.getTiles(), list)
                && !list.isEmpty()) {
            if (view != null) view.showPosters(list);
        }
    }

    /**
     * Unlike the other push methods, this one does not check view for null, so it throws if it
     * runs after stop has cleared view.
     */
    private void pushLinks(List<Link> list) {
        if (list.isEmpty()) {
            view.hideSocialMedia();
        } else {
            view.showBanners(list);
        }
    }

    /**
     * Follows the same rule as pushTiles, and shows the gallery before its items.
     */
    private void pushSessions(HomeContent oldContent, List<ArtistPresentation> list) {
        if (!CollectionUtils.isEqual(oldContent.getSessions(), list)
                && !list.isEmpty()) {
            if (view != null) {
                view.showArtistsGallery();
                view.showEvents(list);
            }
        }
    }

    /**
     * Hides the countdown when isBeforeNow() holds for the configured time, and otherwise passes its
     * getMillis() value to the countdown.
     */
    private void showTime() {
        if (view == null) return;
        // Read once on each start; the ticker does not refresh the countdown state.
        DateTime date = new DateTime(uiConfig.getTime());
 		if (date.isBeforeNow()) {
            view.hideCountdown();
        } else {
            view.showDate(date.getMillis());
        }
    }

    /**
     * A stack is refilled only when its sessions changed, so a card being swiped stays in place.
     */
    private void pushEvents(HomeEvents newEvents) {
        if (view == null) return;
        // Each getter copies and trims again, so the comparison sees at most ten cards per stack.
        if (!CollectionUtils.isEqual(events.getDoNotMiss(), newEvents.getDoNotMiss())) {
            view.showDoNotMiss(newEvents.getDoNotMiss());
        }
        if (!CollectionUtils.isEqual(events.getNowPlaying(), newEvents.getNowPlaying())) {
            view.showNowPlaying(newEvents.getNowPlaying());
        }
        // Stored even when nothing changed, but never while view is null, so after stop the old
        // split is kept.
        events = newEvents;
    }

    /**
     * Changed, non-empty places show the stages gallery and then the stages.
     */
    private void pushPlaces(HomeContent oldContent, List<PlacePresentation> list) {
        if (!CollectionUtils.isEqual(oldContent.getPlaces(), list)
                && !list.isEmpty()) {
            if (view != null) {
                view.showStagesGallery();
                view.showStages(list);
            }
        }
    }

    /**
     * The same change-and-non-empty rule, applied to sections.
     */
    private void pushSections(HomeContent oldContent, List<Section> list) {
        if (!CollectionUtils.isEqual(oldContent.getSections(), list)
                && !list.isEmpty()) {
            if (view != null) {
                view.showGenresGallery();
                view.showGenres(list);
            }
        }
    }

    /**
     * The same rule, applied to dates.
     */
    private void pushDates(HomeContent oldContent, List<EventDate> list) {
        if (!CollectionUtils.isEqual(oldContent.getDates(), list)
                && !list.isEmpty()) {
            if (view != null) {
                view.showCalendarGallery();
                view.showDays(list);
            }
        }
    }

	@Override
    public void start() {

        // Each call creates a new HandlerThread; stop quits it.
        HandlerThread backgroundThread = new HandlerThread("backgroundThread");
        if (!backgroundThread.isAlive()) backgroundThread.start();
        // getLooper returns a usable looper only once the thread has started, which is why the
        // thread is started first.
        backgroundScheduler = AndroidSchedulers.from(backgroundThread.getLooper());

        // Sets the countdown before any data arrives.
        showTime();

        // The fetch runs on the background looper and results arrive on the main thread, where the
        // push methods touch the view.
        contentDisposable = contentInteractor.fetchItem()
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeContent>() {
					@Override
					public void accept(HomeContent t) {
						// Every push reads the old content, so content is replaced only after all
						// five have run.
						pushTiles(content, t.getTiles());
						pushSessions(content, t.getSessions());
						pushPlaces(content, t.getPlaces());
						pushSections(content, t.getSections());
						pushDates(content, t.getDates());
						content = t;
						// Runs after the galleries are refilled, so the restored position applies
						// to the new items.
						if (view != null) view.restoreScrollPosition();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) {
						// An error is logged and the load error is shown, and the old content is
						// kept, so the next success diffs against it.
						t.printStackTrace();
						if (view != null) view.showLoadError();
					}
				});

        // Sponsor image URLs go to the view unchanged, with no comparison against earlier values.
        sponsorsDisposable = sponsorSource.getSponsorImageUrls()
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
					@Override
					public void accept(List<String> t) {
						// view is not null-checked here, so a late emission after stop
						// throws.
						view.showSponsors(t);
					}
				}, Throwable::printStackTrace);

        // Each emission passes through pushEvents, which stores it as the base for the ticker.
        eventsDisposable = contentInteractor.fetchEvents()
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::pushEvents, Throwable::printStackTrace);

        // Sessions start and end while the screen is open, so the stacks are split again on
        // every tick.
        timerDisposable = ticker.subscribe(tick -> pushEvents(events.at(System.currentTimeMillis())),
                Throwable::printStackTrace);

        // A banner list that is empty hides social media, and a list with items shows the banners.
        linksDisposable = bannerSource.fetchItemList()
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::pushLinks, Throwable::printStackTrace);
    }

    @Override
    public void setEventFavourite(@NotNull ArtistPresentation event, boolean flag) {
		// The notification lead time is in minutes, converted to milliseconds. For example, 15
		// minutes gives 900000 ms. The multiplication is int arithmetic when getConcertNotificationTime
		// returns an int.
		long delta = preferences.getConcertNotificationTime() * 60 * 1000;
        // The session length is getTimestamp minutes in long arithmetic; for example, 90 gives
        // 5400000 ms.
        long duration = event.getSession().getTimestamp() * 60L * 1000L;
		// Milliseconds until the session starts; the value is negative once it has begun.
		long start = event.getSession().getDateTime().getMillis() - DateTime.now().getMillis();

		// With a 15-minute lead, a session 10 minutes away has 600000, not above 900000. The
		// coming-soon message then shows 10 when flag is set, and the change is reported with
		// false. A session 60 minutes away is reported with true and returns early.
		if (start <= 0) {
			// Once the session has begun, it counts as ended when the time since its start reaches
			// its length. For example, 100 minutes after the start of a 90-minute session gives
			// the ended message.
			if (Math.abs(start) >= duration) {
				if (flag) view.showMessage(App.appContext.getString(R.string.event_ended_alert));
			} else {
				// Whole minutes since the start, rounded down by integer division.
				if (flag) view.showMessage(App.appContext.getString(R.string.event_started_alert, Math.abs(start) / 60000));
			}
		} else {
			if (start > delta) {
				notifier.onChanged(event, flag, true);
				// The info message appears only the first time, as tracked in preferences, and on
				// this path it appears even when flag is false.
				if (!preferences.wasShownAddToFavouriteInfo()) {
					preferences.setWasShownAddToFavouriteInfo(true);
					view.showMessage(App.appContext.getString(R.string.event_added_to_favourite, preferences.getConcertNotificationTime()));
				}
				return;
			} else {
				if (flag) view.showMessage(App.appContext.getString(R.string.event_coming_soon_alert, start / 60000));
			}
		}
		// Reached on every path except the early return, so the change is still reported, with
		// false as the third argument.
		notifier.onChanged(event, flag, false);
    }

    /**
     * Same time rules as setEventFavourite, applied to an entertainment's session.
     */
    @Override
    public void setEntertainmentFavourite(@NotNull EntertainmentPresentation entertainment, boolean flag) {
        long delta = preferences.getConcertNotificationTime() * 60 * 1000;
        long duration = entertainment.getSession().getTimestamp() * 60L * 1000L;
        long start = entertainment.getSession().getDateTime().getMillis() - DateTime.now().getMillis();

        if (start <= 0) {
            if (Math.abs(start) >= duration) {
                if (flag) view.showMessage(App.appContext.getString(R.string.event_ended_alert));
            } else {
                if (flag) view.showMessage(App.appContext.getString(R.string.event_started_alert, Math.abs(start) / 60000));
            }
        } else {
            if (start > delta) {
                notifier.onChanged(entertainment, flag, true);
                if (!preferences.wasShownAddToFavouriteInfo()) {
                    preferences.setWasShownAddToFavouriteInfo(true);
                    view.showMessage(App.appContext.getString(R.string.event_added_to_favourite, preferences.getConcertNotificationTime()));
                }
                return;
            } else {
                if (flag) view.showMessage(App.appContext.getString(R.string.event_coming_soon_alert, start / 60000));
            }
        }
        notifier.onChanged(entertainment, flag, false);
    }

    @Override
    public void openPoster(@NotNull Tile tile) {
		view.openReference(tile.getReferenceType(), tile.getReferenceId());
	}

    @Override
    public void openBanner(@NotNull Link banner) {
        view.showBanner(banner.getUrl());
    }

    @Override
    public void stop() {
        // The content and events subscriptions are disposed on the background thread; the
        // others are disposed right away on the caller's thread. view is cleared before that
        // queued work runs, which is why the callbacks check view for null.
        backgroundScheduler.scheduleDirect(new Runnable() {
			@Override
			public void run() {
				if (contentDisposable != null) {
					contentDisposable.dispose();
					contentDisposable = null;
				}
				if (eventsDisposable != null) {
					eventsDisposable.dispose();
					eventsDisposable = null;
				}
				// This task runs on the background looper, so myLooper is that thread's looper,
				// and quitting it ends the HandlerThread after this task.
				android.os.Looper.myLooper().quit();
			}
		});
        // Disposed right away so the ticker stops splitting the sessions again.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (sponsorsDisposable != null) {
            sponsorsDisposable.dispose();
            sponsorsDisposable = null;
        }
        if (linksDisposable != null) {
            linksDisposable.dispose();
            linksDisposable = null;
        }
        // Cleared last; content or events callbacks still queued then find null and skip the view.
        view = null;
    }
}
