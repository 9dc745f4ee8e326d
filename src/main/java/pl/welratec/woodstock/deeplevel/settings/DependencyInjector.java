package pl.welratec.woodstock.deeplevel.settings;

import pl.welratec.woodstock.model2.UiConfig;

public final class DependencyInjector {

    /**
     * Writes the field directly; it must run before the fragment reads uiConfig.
     */
    public static void injectDependency(SettingsFragment fragment, UiConfig config) {
        fragment.uiConfig = config;
    }
}
