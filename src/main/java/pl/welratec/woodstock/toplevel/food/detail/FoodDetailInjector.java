/*
 * Setters for the seller details screen's package-private fields, so injection code can fill
 * FoodDetailsFragment from outside the class.
 */
package pl.welratec.woodstock.toplevel.food.detail;

import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.UiConfig;

/**
 * Sets the seller details screen's injected fields.
 */
public final class FoodDetailInjector {

    public static void setUiConfig(FoodDetailsFragment instance, UiConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    public static void setSectionsConfig(FoodDetailsFragment instance, SectionsConfig sectionsConfig) {
        instance.sectionsConfig = sectionsConfig;
    }
}
