/*
 * Supplies the language-specific sections config on demand. Each get asks the two providers for a
 * mapper and a language, then lets the module map them. The static helper turns a null result into
 * a NullPointerException that carries the given message.
 */
package pl.welratec.woodstock.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.SectionsConfigMapper;

/**
 * Dagger factory for the SectionsConfig of AppModule: each get resolves the mapper and the language
 * and maps again, so caching comes from the graph.
 */
public final class SectionsConfigFactory implements Factory<SectionsConfig> {
    private final AppModule module;
    /**
     * Held as providers and asked on every get, so an unscoped language provider that rereads the
     * preference yields a config for whichever language is current.
     */
    private final Provider<SectionsConfigMapper> sectionsConfigMapperProvider;
    private final Provider<Language> languageProvider;

    public SectionsConfigFactory(final AppModule module, final Provider<SectionsConfigMapper> sectionsConfigMapperProvider, final Provider<Language> languageProvider) {
        this.module = module;
        this.sectionsConfigMapperProvider = sectionsConfigMapperProvider;
        this.languageProvider = languageProvider;
    }

    public static SectionsConfigFactory create(final AppModule module, final Provider<SectionsConfigMapper> sectionsConfigMapperProvider, final Provider<Language> languageProvider) {
        return new SectionsConfigFactory(module, sectionsConfigMapperProvider, languageProvider);
    }

    /**
     * Static so callers that already hold resolved arguments can skip the providers; a null from
     * the module fails here rather than later at its user.
     */
    public static SectionsConfig provideSectionsConfig(final AppModule module, final SectionsConfigMapper sectionsConfigMapper, final Language language) {
        return Preconditions.checkNotNull(module.provideSectionsConfig(sectionsConfigMapper, language), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SectionsConfig get() {
        // Java evaluates arguments left to right, so the mapper is resolved before the language.
        return provideSectionsConfig(module, sectionsConfigMapperProvider.get(), languageProvider.get());
    }
}
