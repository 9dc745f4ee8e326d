/*
 * Assigns the given UiConfig to the fragment's public uiConfig field, nothing else.
 */
package pl.welratec.woodstock.deeplevel.filter;

import pl.welratec.woodstock.model.UiConfig;

public final class FilterFragmentBinder {

    public static void inject(FilterFragment instance, UiConfig config) {
        instance.uiConfig = config;
    }

}
