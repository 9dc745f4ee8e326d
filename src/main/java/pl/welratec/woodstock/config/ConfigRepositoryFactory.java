/*
 * Dagger factory for ConfigRepository that keeps one provider per constructor argument. On each
 * get it pulls a value from every provider and constructs a fresh repository; nothing is cached
 * here.
 */
package pl.welratec.woodstock.config;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.welratec.woodstock.config.data.FirebaseSectionsSource;
import pl.welratec.woodstock.config.data.UiConfigRepository;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
    private final Provider<Application> applicationProvider;
    private final Provider<UiConfigRepository> uiConfigRepositoryProvider;
    private final Provider<FirebaseSectionsSource> sectionsSourceProvider;

    public ConfigRepositoryFactory(final Provider<Application> applicationProvider, final Provider<UiConfigRepository> uiConfigRepositoryProvider, final Provider<FirebaseSectionsSource> sectionsSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.uiConfigRepositoryProvider = uiConfigRepositoryProvider;
        this.sectionsSourceProvider = sectionsSourceProvider;
    }

    /**
     * Only wraps the three providers; no provider is queried until get.
     */
    public static ConfigRepositoryFactory create(final Provider<Application> applicationProvider, final Provider<UiConfigRepository> uiConfigRepositoryProvider, final Provider<FirebaseSectionsSource> sectionsSourceProvider) {
        return new ConfigRepositoryFactory(applicationProvider, uiConfigRepositoryProvider, sectionsSourceProvider);
    }

    public static ConfigRepository newInstance(final Provider<Application> applicationProvider, final Provider<UiConfigRepository> uiConfigRepositoryProvider, final Provider<FirebaseSectionsSource> sectionsSourceProvider) {
        // Each provider's get is called here, in constructor order: application, UI config
        // repository, sections source.
        return new ConfigRepository(applicationProvider.get(), uiConfigRepositoryProvider.get(), sectionsSourceProvider.get());
    }

    @Override
    public ConfigRepository get() {
        // Delegates to newInstance, so two calls yield two separate repositories with separate
        // subjects.
        return newInstance(applicationProvider, uiConfigRepositoryProvider, sectionsSourceProvider);
    }
}
