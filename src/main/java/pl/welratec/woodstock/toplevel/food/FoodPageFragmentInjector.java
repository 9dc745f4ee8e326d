package pl.welratec.woodstock.toplevel.food;

import pl.welratec.woodstock.model.UiConfig;

/**
 * Sets the food page's injected uiConfig field.
 */
public final class FoodPageFragmentInjector {

    /**
     * Writes the package-visible field directly, replacing any earlier value.
     */
    public static void setUiConfig(FoodPageFragment instance, UiConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }
}
