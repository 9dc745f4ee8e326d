package pl.welratec.woodstock.di;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.SectionsConfigMapper;

/**
 * Provides what the view graph builds itself: the current language and the sections config for
 * that language. It has no state, so the view graph creates it when none is given.
 */
public class AppModule {

    /**
     * Reads the stored language preference at the time of the call.
     */
    public Language provideLanguage() {
        return Language.Companion.getCurrent();
    }

    /**
     * Uses the language passed in rather than reading the stored one again, so the result follows
     * whichever Language the graph supplied.
     */
    public SectionsConfig provideSectionsConfig(SectionsConfigMapper sectionsConfigMapper, Language language) {
        return sectionsConfigMapper.getSectionsConfig(language);
    }
}
