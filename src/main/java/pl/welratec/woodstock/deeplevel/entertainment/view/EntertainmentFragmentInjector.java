/*
 * Sets the fragment's package-private theme field, which onViewCreated later reads to colour its
 * views.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view;

import pl.welratec.woodstock.model.UiConfig;

public final class EntertainmentFragmentInjector {
    public static void inject(EntertainmentFragment fragment, UiConfig theme) {
        fragment.theme = theme;
    }
}
