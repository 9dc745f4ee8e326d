/*
 * Stores which entertainment sessions are favourites in Realm and exposes them as reactive
 * streams. A combineLatest over five database queries yields the favourite presentations, and this
 * is re-subscribed through switchMap on each refresh. Per-item state comes from a database read,
 * followed by live change events. Both onChanged variants reach updateFavorite, which schedules or
 * cancels a local notification and writes the flag and job id in a transaction. Only after the
 * commit does it push a refresh and a single change. All state is static and shared through
 * INSTANCE.
 */
package pl.welratec.woodstock.config.data;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.welratec.woodstock.App;
import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.core.RealmManager;
import pl.welratec.woodstock.core.analytics.AnalyticsEvents;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.notification.job.LocalNotificationJob;
import org.joda.time.DateTime;

public final class FavoritesRepository implements FavoritesSource {
    public static final FavoritesRepository INSTANCE = new FavoritesRepository();
    /**
     * Carries each flag change written by updateFavorite, and hasItem subscribers filter it by id.
     * As a PublishSubject it replays nothing, so late subscribers rely on the initial database
     * read.
     */
    private final static PublishSubject<SingleFavoriteChange> favoriteSubject = PublishSubject.create();
    private final static RealmRepository database = RealmRepository.INSTANCE;
    private final static EntertainmentMapper entertainmentMapper = new EntertainmentMapper(database, Language.Companion.getCurrent());
    private final static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Emits only after all five sources have emitted once, then recomputes the whole favourite
     * list on any change in any of them. The dates stream is first reduced to favourite ids.
     */
    private final static Observable<List<EntertainmentPresentation>> favoritesObservable =
            Flowable.combineLatest(
                    database.observeAll(Entertainment.class),
                    database.observeAll(Genre.class),
                    database.observeAll(Floor.class),
                    database.observeAll(Tag.class),
                    database.observeAll(EntertainmentDate.class)
                            .map(FavoriteIdsExtractor.instance),
                    EntertainmentFilter.instance
            )
                    .toObservable();
    /**
     * Receives one FavoritesRefresh after each committed update, which makes getItems
     * re-subscribe.
     */
    private final static PublishSubject<FavoritesRefresh> favoriteUpdateSubject = PublishSubject.create();

    private FavoritesRepository() {
    }

    /**
     * The argument is not read; the shared static stream is returned.
     */
    public static final Observable<List<EntertainmentPresentation>> getFavoritesObservable(FavoritesRepository repository) {
        return favoritesObservable;
    }

    public static final boolean isFavorite(FavoritesRepository repository, String entertainmentId) {
        return repository.queryIsFavorite(entertainmentId);
    }

    public static final ExecutorService getExecutor(FavoritesRepository repository) {
        return executor;
    }

    public static final EntertainmentMapper getEntertainmentMapper(FavoritesRepository repository) {
        return entertainmentMapper;
    }

    @Override
    public Observable<List<EntertainmentPresentation>> getItems() {
        // startWith emits a refresh at once, so a subscriber gets the list without waiting for an
        // update. Each later refresh makes switchMap drop the current favourites subscription and
        // start another.
        return favoriteUpdateSubject
                .startWith(FavoritesRefresh.instance)
                .switchMap(FavoritesReloader.instance);
    }

    @Override
    public Observable<Boolean> hasItem(String id) {
        // The startWith source reads the stored flag when subscribed, emits it once and completes.
        // After that come live changes for this id only, each mapped to its boolean.
        return favoriteSubject
                .startWith(new SingleFavoriteOnSubscribe(id))
                .filter(new SingleFavoritePredicate(id))
                .map(FavoriteValueMapper.instance);
    }

    @Override
    public void onChanged(ArtistPresentation artistPresentation, boolean favorite, boolean replaceExisting) {
        // Analytics are logged only when adding; a removal goes straight to the shared update.
        if (favorite) {
            AnalyticsEvents.logAddToFavourite(artistPresentation.getEntertainmentId());
        }
        updateFavorite(
                favorite,
                artistPresentation.getSession().getIsoDate(),
                artistPresentation.getSession().getDateTime(),
                artistPresentation.getName(),
                artistPresentation.getEntertainmentId(),
                artistPresentation.getPlace(),
                replaceExisting
        );
    }

    @Override
    public void onChanged(EntertainmentPresentation entertainmentPresentation, boolean favorite, boolean replaceExisting) {
        if (favorite) {
            AnalyticsEvents.logAddToFavourite(entertainmentPresentation.getId());
        }
        updateFavorite(
                favorite,
                entertainmentPresentation.getSession().getIsoDate(),
                entertainmentPresentation.getSession().getDateTime(),
                entertainmentPresentation.getName(),
                entertainmentPresentation.getId(),
                entertainmentPresentation.getPlaceName(),
                replaceExisting
        );
    }

    private void updateFavorite(final boolean favorite, final String isoDate, final
    DateTime dateTime, final String name, final String entertainmentId, final String place, final boolean replaceExisting) {
        AppPreferences preferences = new AppPreferences(App.appContext);
        // jobId ends up -1 when replaceExisting is false, 0 when it is true and the item is being
        // removed, and the scheduled notification's id when it is true and the item is being
        // added. Whichever it is, it overwrites the stored job id.
        int jobId = -1;
        if (replaceExisting) {
            jobId = 0;
            if (favorite)
                jobId = LocalNotificationJob.scheduleNotification(dateTime, name, entertainmentId, place, preferences
                        .getConcertNotificationTime());
        }

        Realm realm = RealmManager.Companion
                .openRealm();
        Throwable throwable = null;
        try {
            realm.beginTransaction();
            // The matching row must have both this entertainment id and this exact ISO date. If
            // none exists, nothing is written, yet both subjects still fire after the commit.
            EntertainmentDate date = realm
                    .where(EntertainmentDate.class)
                    .equalTo("entertainmentId", entertainmentId)
                    .equalTo("date", isoDate)
                    .findFirst();
            if (date != null) {
                if (!favorite) {
                    // On removal, the stored job is cancelled only when its scheduled time,
                    // scheduledAt plus startMs, falls on the same calendar day as the session. A
                    // job for another day, or an id with no job, is left alone.
                    JobRequest jobById = JobManager.instance()
                            .getJobRequest(date.getJobId());
                    if (jobById != null) {
                        DateTime scheduledTime = new DateTime(
                                jobById.getScheduledAt() + jobById
                                        .getStartMs());
                        if (Intrinsics.areEqual(scheduledTime.withTimeAtStartOfDay(), dateTime
                                .withTimeAtStartOfDay()))
                            LocalNotificationJob
                                    .cancelJob(date
                                            .getJobId());
                    }

                }
                date.setFavourite(favorite);
                date.setJobId(jobId);
            }
            realm.commitTransaction();
            // Events are emitted after the commit, so any listener that re-queries Realm sees the
            // new flag.
            FavoritesRepository.favoriteUpdateSubject
                    .onNext(FavoritesRefresh.instance);
            FavoritesRepository.favoriteSubject
                    .onNext(new SingleFavoriteChange(entertainmentId, favorite));
        } catch (Throwable thrown) {
            // Records the failure so that closeFinally can close the realm and attach any close
            // error as suppressed before the original is rethrown.
            throwable = thrown;
            throw thrown;
        } finally {
            CloseableKt.closeFinally(realm, throwable);
        }
    }

    private boolean queryIsFavorite(String entertainmentId) {
        Realm realm = RealmManager.Companion.openRealm();
        Throwable throwable = null;
        try {
            // Only the first row for this id is read, whatever its date. For an entertainment with
            // several sessions the result reflects that one row, and no row means false.
            EntertainmentDate date = realm.where(EntertainmentDate.class).equalTo("entertainmentId", entertainmentId).findFirst();
            return date != null ? date.isFavourite() : false;
        } catch (Throwable thrown) {
            throwable = thrown;
            throw thrown;
        } finally {
            CloseableKt.closeFinally(realm, throwable);
        }
    }

    /**
     * Value pushed to favoriteSubject: which entertainment changed and its new flag. equals
     * compares both fields and is null-safe on the id.
     */
    static final class SingleFavoriteChange {
        private final String entertainmentId;
        private final boolean favorite;

        public SingleFavoriteChange(String entertainmentId, boolean isFavorite) {
            this.entertainmentId = entertainmentId;
            this.favorite = isFavorite;
        }

        public final String getEntertainmentId() {
            return entertainmentId;
        }

        public final boolean isFavorite() {
            return favorite;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SingleFavoriteChange) {
                    SingleFavoriteChange singleFavoriteChange = (SingleFavoriteChange) obj;
                    if (Intrinsics.areEqual(entertainmentId, singleFavoriteChange.entertainmentId) && favorite == singleFavoriteChange.favorite)
                        return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int fieldHash;

            if (entertainmentId != null)
                fieldHash = entertainmentId.hashCode();
            else
                fieldHash = 0;
            // Uses the usual 31-multiplier combination; for example, a null id with favorite true
            // gives 0 * 31 + 1 = 1.
            int partial = fieldHash * 31;

            fieldHash = favorite ? 1 : 0;

            if (fieldHash != 0)
                fieldHash = 1;

            return partial + fieldHash;
        }

        @Override
        public String toString() {
            return "SingleFavoriteChange(entertainmentId=" + entertainmentId + ", isFavorite=" + favorite + ")";
        }
    }

    /**
     * A stateless marker; only its arrival matters to the switchMap in getItems.
     */
    static final class FavoritesRefresh {
        public static final FavoritesRefresh instance = new FavoritesRefresh();

        private FavoritesRefresh() {
        }
    }
}
