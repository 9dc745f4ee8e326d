/*
 * Sets the UiConfig theme on a MapFragment by assigning its field directly.
 */
package pl.welratec.woodstock.toplevel.map.view;

import pl.welratec.woodstock.model.UiConfig;

public final class MapFragmentInjector {

    public static void injectDependency(MapFragment fragment, UiConfig theme) {
        fragment.theme = theme;
    }
}
