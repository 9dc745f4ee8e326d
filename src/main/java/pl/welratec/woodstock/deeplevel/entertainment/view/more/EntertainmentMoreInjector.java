/*
 * Assigns the palette to the fragment's package-private field, so injection code can set it
 * without a setter.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view.more;

import pl.welratec.woodstock.model.UiConfig;

public final class EntertainmentMoreInjector {
    public static void injectPalette(EntertainmentMoreFragment fragment, UiConfig palette) {
        fragment.palette = palette;
    }
}
