/*
 * Writes the given UiConfig into the fragment's package-private theme field, which all bind steps
 * read.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view.details;

import pl.welratec.woodstock.model.UiConfig;

public final class ThemeBinder {
    public static void bindTheme(
            EntertainmentDetailsFragment fragment,
            UiConfig config
    ) {
        fragment.theme = config;
    }
}
