/*
 * Immutable snapshot of twenty app sections, each given as an enabled flag and a display name.
 * SectionsConfigMapper.buildConfig fills every pair from one Features instance and resolves each
 * name for a single Language, so one instance holds names in one language only. The constructor
 * rejects null for any name, while the flags are primitives. A section keeps its name even when
 * its flag is false.
 */
package pl.welratec.woodstock.model;

import kotlin.jvm.internal.Intrinsics;

public final class SectionsConfig {
    /**
     * Fields come in flag and name pairs, in the same order as the constructor parameters and the
     * arguments SectionsConfigMapper passes.
     */
    private final boolean alertsEnabled;
    private final String alertsName;
    private final boolean faqEnabled;
    private final String faqName;
    private final boolean foodEnabled;
    private final String foodName;
    private final boolean foodMenuEnabled;
    private final String foodMenuName;
    private final boolean foodPostersEnabled;
    private final String foodPostersName;
    private final boolean infoFoodEnabled;
    private final String infoFoodName;
    private final boolean mainViewArtistsEnabled;
    private final String mainViewArtistsName;
    private final boolean mainViewCalendarEnabled;
    private final String mainViewCalendarName;
    /**
     * Filled from the entry Features calls mainViewDaysLeft_counter.
     */
    private final boolean mainViewDaysLeftCounterEnabled;
    private final String mainViewDaysLeftCounterName;
    private final boolean mainViewDontMissEnabled;
    private final String mainViewDontMissName;
    private final boolean mainViewExcelEnabled;
    private final String mainViewExcelName;
    private final boolean mainViewGenresEnabled;
    private final String mainViewGenresName;
    private final boolean mainViewPlacesEnabled;
    private final String mainViewPlacesName;
    private final boolean mainViewPostersEnabled;
    private final String mainViewPostersName;
    private final boolean mainViewSocialMediaEnabled;
    private final String mainViewSocialMediaName;
    private final boolean mainViewSponsorsEnabled;
    private final String mainViewSponsorsName;
    private final boolean newsEnabled;
    private final String newsName;
    private final boolean settingsEnabled;
    private final String settingsName;
    private final boolean splashScreenSponsorsEnabled;
    private final String splashScreenSponsorsName;
    private final boolean tabbarFoodEnabled;
    private final String tabbarFoodName;

    /**
     * Takes forty positional arguments that alternate flag and name. Because every name is a
     * String and every flag a boolean, swapping two pairs still compiles but silently mislabels
     * sections, so this order must stay in step with the call in SectionsConfigMapper.buildConfig.
     */
    public SectionsConfig(boolean alertsEnabled, String alertsName, boolean faqEnabled, String faqName, boolean foodEnabled, String foodName, boolean foodMenuEnabled, String foodMenuName, boolean foodPostersEnabled, String foodPostersName, boolean infoFoodEnabled, String infoFoodName, boolean mainViewArtistsEnabled, String mainViewArtistsName, boolean mainViewCalendarEnabled, String mainViewCalendarName, boolean mainViewDaysLeftCounterEnabled, String mainViewDaysLeftCounterName, boolean mainViewDontMissEnabled, String mainViewDontMissName, boolean mainViewExcelEnabled, String mainViewExcelName, boolean mainViewGenresEnabled, String mainViewGenresName, boolean mainViewPlacesEnabled, String mainViewPlacesName, boolean mainViewPostersEnabled, String mainViewPostersName, boolean mainViewSocialMediaEnabled, String mainViewSocialMediaName, boolean mainViewSponsorsEnabled, String mainViewSponsorsName, boolean newsEnabled, String newsName, boolean settingsEnabled, String settingsName, boolean splashScreenSponsorsEnabled, String splashScreenSponsorsName, boolean tabbarFoodEnabled, String tabbarFoodName) {
        super();
        // Every name is checked before any field is assigned, so a null name stops construction
        // with an exception naming that parameter.
        Intrinsics.checkParameterIsNotNull(alertsName, "alertsName");
        Intrinsics.checkParameterIsNotNull(faqName, "faqName");
        Intrinsics.checkParameterIsNotNull(foodName, "foodName");
        Intrinsics.checkParameterIsNotNull(foodMenuName, "foodMenuName");
        Intrinsics.checkParameterIsNotNull(foodPostersName, "foodPostersName");
        Intrinsics.checkParameterIsNotNull(infoFoodName, "infoFoodName");
        Intrinsics.checkParameterIsNotNull(mainViewArtistsName, "mainViewArtistsName");
        Intrinsics.checkParameterIsNotNull(mainViewCalendarName, "mainViewCalendarName");
        Intrinsics.checkParameterIsNotNull(mainViewDaysLeftCounterName, "mainViewDaysLeftCounterName");
        Intrinsics.checkParameterIsNotNull(mainViewDontMissName, "mainViewDontMissName");
        Intrinsics.checkParameterIsNotNull(mainViewExcelName, "mainViewExcelName");
        Intrinsics.checkParameterIsNotNull(mainViewGenresName, "mainViewGenresName");
        Intrinsics.checkParameterIsNotNull(mainViewPlacesName, "mainViewPlacesName");
        Intrinsics.checkParameterIsNotNull(mainViewPostersName, "mainViewPostersName");
        Intrinsics.checkParameterIsNotNull(mainViewSocialMediaName, "mainViewSocialMediaName");
        Intrinsics.checkParameterIsNotNull(mainViewSponsorsName, "mainViewSponsorsName");
        Intrinsics.checkParameterIsNotNull(newsName, "newsName");
        Intrinsics.checkParameterIsNotNull(settingsName, "settingsName");
        Intrinsics.checkParameterIsNotNull(splashScreenSponsorsName, "splashScreenSponsorsName");
        Intrinsics.checkParameterIsNotNull(tabbarFoodName, "tabbarFoodName");
        // There are no setters, so these values stay fixed for the object's lifetime.
        this.alertsEnabled = alertsEnabled;
        this.alertsName = alertsName;
        this.faqEnabled = faqEnabled;
        this.faqName = faqName;
        this.foodEnabled = foodEnabled;
        this.foodName = foodName;
        this.foodMenuEnabled = foodMenuEnabled;
        this.foodMenuName = foodMenuName;
        this.foodPostersEnabled = foodPostersEnabled;
        this.foodPostersName = foodPostersName;
        this.infoFoodEnabled = infoFoodEnabled;
        this.infoFoodName = infoFoodName;
        this.mainViewArtistsEnabled = mainViewArtistsEnabled;
        this.mainViewArtistsName = mainViewArtistsName;
        this.mainViewCalendarEnabled = mainViewCalendarEnabled;
        this.mainViewCalendarName = mainViewCalendarName;
        this.mainViewDaysLeftCounterEnabled = mainViewDaysLeftCounterEnabled;
        this.mainViewDaysLeftCounterName = mainViewDaysLeftCounterName;
        this.mainViewDontMissEnabled = mainViewDontMissEnabled;
        this.mainViewDontMissName = mainViewDontMissName;
        this.mainViewExcelEnabled = mainViewExcelEnabled;
        this.mainViewExcelName = mainViewExcelName;
        this.mainViewGenresEnabled = mainViewGenresEnabled;
        this.mainViewGenresName = mainViewGenresName;
        this.mainViewPlacesEnabled = mainViewPlacesEnabled;
        this.mainViewPlacesName = mainViewPlacesName;
        this.mainViewPostersEnabled = mainViewPostersEnabled;
        this.mainViewPostersName = mainViewPostersName;
        this.mainViewSocialMediaEnabled = mainViewSocialMediaEnabled;
        this.mainViewSocialMediaName = mainViewSocialMediaName;
        this.mainViewSponsorsEnabled = mainViewSponsorsEnabled;
        this.mainViewSponsorsName = mainViewSponsorsName;
        this.newsEnabled = newsEnabled;
        this.newsName = newsName;
        this.settingsEnabled = settingsEnabled;
        this.settingsName = settingsName;
        this.splashScreenSponsorsEnabled = splashScreenSponsorsEnabled;
        this.splashScreenSponsorsName = splashScreenSponsorsName;
        this.tabbarFoodEnabled = tabbarFoodEnabled;
        this.tabbarFoodName = tabbarFoodName;
    }

    /**
     * The flag of the last constructor pair, taken from the tabbarFood entry of Features.
     */
    public final boolean getTabbarFoodEnabled() {
        return this.tabbarFoodEnabled;
    }

    public final String getTabbarFoodName() {
        return this.tabbarFoodName;
    }

    /**
     * Getters return the stored values as they are, with no fallback for disabled sections;
     * getAlertsName still returns a name when this is false.
     */
    public final boolean getAlertsEnabled() {
        return this.alertsEnabled;
    }

    public final String getAlertsName() {
        return this.alertsName;
    }

    public final boolean getFaqEnabled() {
        return this.faqEnabled;
    }

    public final String getFaqName() {
        return this.faqName;
    }

    /**
     * The food name in the language the mapper used, returned whatever the food flag holds.
     */
    public final String getFoodName() {
        return this.foodName;
    }

    public final String getFoodMenuName() {
        return this.foodMenuName;
    }

    /**
     * Taken from the infoFood entry of Features.
     */
    public final boolean getInfoFoodEnabled() {
        return this.infoFoodEnabled;
    }

    public final String getInfoFoodName() {
        return this.infoFoodName;
    }

    public final boolean getMainViewArtistsEnabled() {
        return this.mainViewArtistsEnabled;
    }

    public final String getMainViewArtistsName() {
        return this.mainViewArtistsName;
    }

    public final boolean getMainViewCalendarEnabled() {
        return this.mainViewCalendarEnabled;
    }

    public final String getMainViewCalendarName() {
        return this.mainViewCalendarName;
    }

    public final boolean getMainViewDaysLeftCounterEnabled() {
        return this.mainViewDaysLeftCounterEnabled;
    }

    /**
     * Never null, because the constructor checked it; resolved from the mainViewDaysLeft_counter
     * name.
     */
    public final String getMainViewDaysLeftCounterName() {
        return this.mainViewDaysLeftCounterName;
    }

    public final boolean getMainViewDontMissEnabled() {
        return this.mainViewDontMissEnabled;
    }

    public final boolean getMainViewGenresEnabled() {
        return this.mainViewGenresEnabled;
    }

    public final String getMainViewGenresName() {
        return this.mainViewGenresName;
    }

    public final boolean getMainViewPlacesEnabled() {
        return this.mainViewPlacesEnabled;
    }

    public final String getMainViewPlacesName() {
        return this.mainViewPlacesName;
    }

    /**
     * Set from sections.mainViewPosters.enabled in the mapper.
     */
    public final boolean getMainViewPostersEnabled() {
        return this.mainViewPostersEnabled;
    }

    public final boolean getMainViewSocialMediaEnabled() {
        return this.mainViewSocialMediaEnabled;
    }

    public final String getMainViewSocialMediaName() {
        return this.mainViewSocialMediaName;
    }

    public final boolean getMainViewSponsorsEnabled() {
        return this.mainViewSponsorsEnabled;
    }

    public final String getMainViewSponsorsName() {
        return this.mainViewSponsorsName;
    }

    /**
     * Taken from the news entry of Features.
     */
    public final boolean getNewsEnabled() {
        return this.newsEnabled;
    }

    public final String getNewsName() {
        return this.newsName;
    }
}
