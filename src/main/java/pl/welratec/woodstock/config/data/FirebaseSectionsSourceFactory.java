/*
 * Dagger factory for FirebaseSectionsSource: get() and provide() both call provideSections, which
 * asks the provider for a FirebaseDatabase and builds a new source on every call, with no caching
 * here.
 */
package pl.welratec.woodstock.config.data;

import com.google.firebase.database.FirebaseDatabase;
import dagger.internal.Factory;

public final class FirebaseSectionsSourceFactory implements Factory {
    public FirebaseSectionsSource provide() {
        return provideSections(this.databaseProvider);
    }

    @Override
    public Object get() {
        return provide();
    }

    public FirebaseSectionsSourceFactory(javax.inject.Provider<com.google.firebase.database.FirebaseDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static FirebaseSectionsSource provideSections(javax.inject.Provider<com.google.firebase.database.FirebaseDatabase> databaseProvider) {
        return new FirebaseSectionsSource(databaseProvider.get());
    }

    /**
     * Only stores the provider; the database is not requested until get() or provide() runs.
     */
    public static FirebaseSectionsSourceFactory create(javax.inject.Provider<com.google.firebase.database.FirebaseDatabase> databaseProvider) {
        return new FirebaseSectionsSourceFactory(databaseProvider);
    }

    private final javax.inject.Provider<com.google.firebase.database.FirebaseDatabase> databaseProvider;
}
