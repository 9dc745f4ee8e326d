/*
 * Injects the settings screen by assigning the UI config straight to the fragment's field, with no
 * graph lookup.
 */
package pl.welratec.woodstock.deeplevel.settings.view;

import pl.welratec.woodstock.deeplevel.settings.SettingsFragment;
import pl.welratec.woodstock.model.UiConfig;

public final class SettingsFragmentInjector {

    public static void inject(SettingsFragment fragment, UiConfig config) {
        fragment.uiConfig = config;
    }
}
