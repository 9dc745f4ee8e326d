/*
 * Dagger factory that creates a new UiConfigRepository from the provided FirebaseDatabase on every
 * get, querying the provider each time; create only stores the provider.
 */
package pl.welratec.woodstock.config.data;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiConfigRepositoryFactory implements Factory<UiConfigRepository> {
    private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

    public UiConfigRepositoryFactory(final Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    public static UiConfigRepositoryFactory create(final Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        return new UiConfigRepositoryFactory(firebaseDatabaseProvider);
    }

    public static UiConfigRepository newInstance(final Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        return new UiConfigRepository(firebaseDatabaseProvider.get());
    }

    @Override
    public UiConfigRepository get() {
        return newInstance(firebaseDatabaseProvider);
    }
}
