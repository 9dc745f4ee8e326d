/*
 * Declares the data access the app uses: sync timestamps per resource, observable lists of
 * syncable models, a map of entertainment dates and job id updates.
 */
package pl.welratec.woodstock.data.repository;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;
import java.util.Map;

import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.Syncable;

public interface Repository {

    long getLastUpdated(String resourceName);

    <T extends Syncable> Flowable<List<T>> observeAll(Class<T> clazz);

    Map<String, EntertainmentDate> getEntertainmentsMap();

    void updateJobId(int oldJobId, int jobId);

    /**
     * Builds the query that RealmRepository.observeAll runs against the realm it opens.
     */
    interface QueryFactory<T extends Syncable> {
        RealmQuery<T> createQuery(Realm realm, Class<T> type);
    }
}
