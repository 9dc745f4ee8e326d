/*
 * Realm-backed Repository exposed as a single enum instance. The one-shot methods each open a
 * realm from RealmManager, work inside a transaction and close the realm in finally, so none
 * outlives the call; observeAll instead keeps its realm open until the subscription is cancelled.
 * Entertainment dates are copied out of Realm before the realm closes, and sync timestamps are
 * read from SyncMeta rows keyed by resource name.
 */
package pl.welratec.woodstock.data.repository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.welratec.woodstock.core.RealmManager;
import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.SyncMeta;
import pl.welratec.woodstock.model.Syncable;

public enum RealmRepository implements Repository {

    INSTANCE;

    @Override
    public long getLastUpdated(String resourceName) {
        final Realm realm = RealmManager.getRealm();
        try {
            realm.beginTransaction();

            RealmQuery<SyncMeta> query = realm.where(SyncMeta.class).equalTo("name", resourceName);

            SyncMeta meta = query.findFirst();
            long updatedAt = meta != null ? meta.getUpdatedAt() : 0;
            realm.commitTransaction();
            return updatedAt;
        } finally {
            realm.close();
        }
    }

    @Override
    public <T extends Syncable> Flowable<List<T>> observeAll(Class<T> clazz) {
        // Default query factory: selects every row of the class, with no filter.
        return observeAll(clazz, new QueryFactory<T>() {
            @Override
            public RealmQuery<T> createQuery(Realm realm, Class<T> type) {
                return realm.where(type);
            }
        });
    }

    public <T extends Syncable> Flowable<List<T>> observeAll(final Class<T> clazz,
                                                        final QueryFactory<T> queryFactory) {
        return Flowable.create(
                new FlowableOnSubscribe<List<T>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<T>> emitter) {
                        final Realm realm = RealmManager.getRealm();
                        // Emits a single list when subscribed; the results are read through the
                        // realm opened here, which is why that realm has to stay open.
                        emitter.onNext(queryFactory.createQuery(realm, clazz).findAll());
                        // The realm stays open until the subscription is cancelled
                        emitter.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() {
                                try {
                                    // Realm.close throws IllegalStateException when called from a
                                    // thread other than the one that opened the realm; that
                                    // exception is ignored here.
                                    realm.close();
                                } catch (IllegalStateException ignored) {
                                }
                            }
                        });
                    }
                }, BackpressureStrategy.LATEST);
    }

    @Override
    public Map<String, EntertainmentDate> getEntertainmentsMap() {

        Map<String, EntertainmentDate> result = new HashMap<>();
        final Realm realm = RealmManager.getRealm();

        try {
            realm.beginTransaction();
            List<EntertainmentDate> all = realm.where(EntertainmentDate.class).findAll();
            // The copies are detached from the realm, so the map stays usable after the close in
            // finally.
            List<EntertainmentDate> copy = realm.copyFromRealm(all);
            for (EntertainmentDate date : copy) {
                // Keys join entertainment id and date as "id:date"; if two rows share the same
                // pair, the later one in iteration order replaces the earlier.
                result.put(String.format("%s:%s", date.getEntertainmentId(), date.getDate()), date);
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
        return result;
    }

    @Override
    public void updateJobId(int oldJobId, int jobId) {
        final Realm realm = RealmManager.getRealm();
        try {
            realm.beginTransaction();
            // Only the first date carrying the old jobId is changed; any others keep it.
            EntertainmentDate date =
                    realm.where(EntertainmentDate.class).equalTo("jobId", Integer.valueOf(oldJobId)).findFirst();
            // No date carries the old jobId: nothing to update.
            if (date != null) date.setJobId(jobId);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }
}
