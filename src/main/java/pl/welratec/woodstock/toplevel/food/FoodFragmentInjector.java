package pl.welratec.woodstock.toplevel.food;

import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.UiConfig;

/**
 * Sets the food tab's package-private fields, so it must stay in FoodFragment's package.
 */
public final class FoodFragmentInjector {

    /**
     * Each setter only replaces the field. A header already drawn keeps the colours and title it
     * was given.
     */
    public static void setUiConfig(FoodFragment instance, UiConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    public static void setSectionsConfig(FoodFragment instance, SectionsConfig sectionsConfig) {
        instance.sectionsConfig = sectionsConfig;
    }
}
