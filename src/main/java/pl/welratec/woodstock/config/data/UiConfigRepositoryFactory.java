package pl.welratec.woodstock.config.data;

import com.google.firebase.database.f;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new UiConfigRepository on every get call.
 */
public final class UiConfigRepositoryFactory implements Factory<UiConfigRepository> {
    private final Provider<f> firebaseDatabaseProvider;

    public UiConfigRepositoryFactory(final Provider<f> firebaseDatabaseProvider) {
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    public static UiConfigRepositoryFactory create(final Provider<f> firebaseDatabaseProvider) {
        return new UiConfigRepositoryFactory(firebaseDatabaseProvider);
    }

    public static UiConfigRepository newInstance(final Provider<f> firebaseDatabaseProvider) {
        return new UiConfigRepository(firebaseDatabaseProvider.get());
    }

    @Override
    public UiConfigRepository get() {
        return newInstance(firebaseDatabaseProvider);
    }
}
