/*
 * Assigns the given UiConfig directly to the fragment's uiConfig field, with no checks.
 */
package pl.welratec.woodstock.toplevel.food.detail;

import pl.welratec.woodstock.model.UiConfig;

public final class FoodMenuFragmentInjector {

    public static void setUiConfig(FoodMenuFragment instance, UiConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }
}
