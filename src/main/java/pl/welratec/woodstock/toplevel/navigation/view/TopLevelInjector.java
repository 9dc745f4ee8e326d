/*
 * Assigns a ConfigRepository to the activity's package-visible field, which onCreate subscribes to
 * after injection.
 */
package pl.welratec.woodstock.toplevel.navigation.view;

import pl.welratec.woodstock.config.ConfigRepository;

public final class TopLevelInjector {

    public static void inject(TopLevelActivity activity, ConfigRepository configRepository) {
        activity.configRepository = configRepository;
    }
}
