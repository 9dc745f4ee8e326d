/*
 * Assigns the given theme to the fragment's package-private theme field, which applyTheme reads.
 */
package pl.welratec.woodstock.deeplevel.artistlist.view;

import pl.welratec.woodstock.model.UiConfig;

public final class ArtistListThemeInjector {

    public static void setTheme(ArtistListFragment fragment, UiConfig theme) {
        fragment.theme = theme;
    }
}
