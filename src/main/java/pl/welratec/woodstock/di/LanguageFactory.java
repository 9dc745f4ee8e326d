package pl.welratec.woodstock.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.welratec.woodstock.core.Language;

/**
 * Dagger factory for the Language of AppModule; it caches nothing, so scoping comes from the graph.
 */
public final class LanguageFactory implements Factory<Language> {
    private final AppModule module;

    public LanguageFactory(final AppModule module) {
        this.module = module;
    }

    public static LanguageFactory create(final AppModule module) {
        return new LanguageFactory(module);
    }

    public static Language provideLanguage(final AppModule module) {
        // A null language fails here with NullPointerException instead of reaching the code that
        // injects it.
        return Preconditions.checkNotNull(module.provideLanguage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Language get() {
        // Reads the current language anew on each get.
        return provideLanguage(module);
    }
}
