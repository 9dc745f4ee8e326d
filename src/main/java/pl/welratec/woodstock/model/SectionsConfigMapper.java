/*
 * Turns a Features object into a SectionsConfig for a chosen language. The Features passed to the
 * constructor is kept, and getSectionsConfig reads its fields again through buildConfig on every
 * call, returning a new SectionsConfig each time with nothing cached. buildConfig visits twenty
 * section entries in a fixed order, copies each enabled flag and passes each LocalizedText name
 * through valueFor to pick the Polish or English string. A null name or a null localized string
 * stops the build with an exception labelled by that entry.
 */
package pl.welratec.woodstock.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.config.Features;

public final class SectionsConfigMapper {
    /**
     * Source of every flag and localized name; set once in the constructor and never replaced.
     */
    private final Features firebaseSections;

    /**
     * Picks the string for the language: PL gives text.pl and EN gives text.en. Any other Language
     * constant reaches the default branch and throws NoWhenBranchMatchedException, so each new
     * language needs a case here. The returned string may be null, and callers check it.
     */
    private final String valueFor(Features.FeatureToggle.LocalizedText text, Language language) {
      switch(language) {
      case PL:
         return text.pl;
      case EN:
         return text.en;
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

    /**
     * Every section follows the same four steps: read enabled, read the name, check the
     * LocalizedText is non-null, then resolve and check the string. The message passed to each
     * checkExpressionValueIsNotNull only labels the failure.
     */
    private final SectionsConfig buildConfig(Features sections, Language language) {
        // A null section entry is not checked and fails with NullPointerException when its enabled
        // field is read.
        boolean alertsEnabled = sections.alerts.enabled;
        Features.FeatureToggle.LocalizedText name = sections.alerts.name;
        // Checked before valueFor, which reads a field of the text; the check turns a missing name
        // into an exception naming alerts.name.
        Intrinsics.checkExpressionValueIsNotNull(name, "alerts.name");
        String alertsName = this.valueFor(name, language);
        // A LocalizedText that lacks the string for the requested language fails here, so every
        // section needs a non-null name in that language for the build to succeed.
        Intrinsics.checkExpressionValueIsNotNull(alertsName, "alerts.name.valueFor(language)");
        boolean faqEnabled = sections.faq.enabled;
        name = sections.faq.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "faq.name");
        String faqName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(faqName, "faq.name.valueFor(language)");
        boolean foodEnabled = sections.food.enabled;
        name = sections.food.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "food.name");
        String foodName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(foodName, "food.name.valueFor(language)");
        boolean foodMenuEnabled = sections.foodMenu.enabled;
        name = sections.foodMenu.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "foodMenu.name");
        String foodMenuName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(foodMenuName, "foodMenu.name.valueFor(language)");
        boolean foodPostersEnabled = sections.foodPosters.enabled;
        name = sections.foodPosters.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "foodPosters.name");
        String foodPostersName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(foodPostersName, "foodPosters.name.valueFor(language)");
        boolean infoFoodEnabled = sections.infoFood.enabled;
        name = sections.infoFood.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "infoFood.name");
        String infoFoodName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(infoFoodName, "infoFood.name.valueFor(language)");
        boolean artistsEnabled = sections.mainViewArtists.enabled;
        name = sections.mainViewArtists.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewArtists.name");
        String artistsName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(artistsName, "mainViewArtists.name.valueFor(language)");
        boolean calendarEnabled = sections.mainViewCalendar.enabled;
        name = sections.mainViewCalendar.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewCalendar.name");
        String calendarName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(calendarName, "mainViewCalendar.name.valueFor(language)");
        // Features spells this entry mainViewDaysLeft_counter; it feeds the
        // mainViewDaysLeftCounter pair of SectionsConfig.
        boolean daysLeftCounterEnabled = sections.mainViewDaysLeft_counter.enabled;
        name = sections.mainViewDaysLeft_counter.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewDaysLeft_counter.name");
        String daysLeftCounterName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(daysLeftCounterName, "mainViewDaysLeft_counter.name.valueFor(language)");
        boolean dontMissEnabled = sections.mainViewDontMiss.enabled;
        name = sections.mainViewDontMiss.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewDontMiss.name");
        String dontMissName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(dontMissName, "mainViewDontMiss.name.valueFor(language)");
        boolean excelEnabled = sections.mainViewExcel.enabled;
        name = sections.mainViewExcel.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewExcel.name");
        String excelName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(excelName, "mainViewExcel.name.valueFor(language)");
        boolean genresEnabled = sections.mainViewGenres.enabled;
        name = sections.mainViewGenres.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewGenres.name");
        String genresName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(genresName, "mainViewGenres.name.valueFor(language)");
        boolean placesEnabled = sections.mainViewPlaces.enabled;
        name = sections.mainViewPlaces.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewPlaces.name");
        String placesName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(placesName, "mainViewPlaces.name.valueFor(language)");
        boolean postersEnabled = sections.mainViewPosters.enabled;
        name = sections.mainViewPosters.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewPosters.name");
        String postersName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(postersName, "mainViewPosters.name.valueFor(language)");
        boolean socialMediaEnabled = sections.mainViewSocialMedia.enabled;
        name = sections.mainViewSocialMedia.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewSocialMedia.name");
        String socialMediaName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(socialMediaName, "mainViewSocialMedia.name.valueFor(language)");
        boolean sponsorsEnabled = sections.mainViewSponsors.enabled;
        name = sections.mainViewSponsors.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "mainViewSponsors.name");
        String sponsorsName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(sponsorsName, "mainViewSponsors.name.valueFor(language)");
        boolean newsEnabled = sections.news.enabled;
        name = sections.news.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "news.name");
        String newsName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(newsName, "news.name.valueFor(language)");
        boolean settingsEnabled = sections.settings.enabled;
        name = sections.settings.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "settings.name");
        String settingsName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(settingsName, "settings.name.valueFor(language)");
        boolean splashSponsorsEnabled = sections.splashScreenSponsors.enabled;
        name = sections.splashScreenSponsors.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "splashScreenSponsors.name");
        String splashSponsorsName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(splashSponsorsName, "splashScreenSponsors.name.valueFor(language)");
        boolean tabbarFoodEnabled = sections.tabbarFood.enabled;
        name = sections.tabbarFood.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "tabbarFood.name");
        String tabbarFoodName = this.valueFor(name, language);
        Intrinsics.checkExpressionValueIsNotNull(tabbarFoodName, "tabbarFood.name.valueFor(language)");
        // Arguments follow the SectionsConfig constructor order exactly, flag before name for each
        // section. Some local names differ from the parameter names (artistsEnabled feeds
        // mainViewArtistsEnabled), so match them by position when editing.
        return new SectionsConfig(alertsEnabled, alertsName, faqEnabled, faqName, foodEnabled, foodName, foodMenuEnabled, foodMenuName, foodPostersEnabled, foodPostersName, infoFoodEnabled, infoFoodName, artistsEnabled, artistsName, calendarEnabled, calendarName, daysLeftCounterEnabled, daysLeftCounterName, dontMissEnabled, dontMissName, excelEnabled, excelName, genresEnabled, genresName, placesEnabled, placesName, postersEnabled, postersName, socialMediaEnabled, socialMediaName, sponsorsEnabled, sponsorsName, newsEnabled, newsName, settingsEnabled, settingsName, splashSponsorsEnabled, splashSponsorsName, tabbarFoodEnabled, tabbarFoodName);
     }

    /**
     * Rejects a null language up front; otherwise it would fail inside the switch in valueFor.
     */
    public final SectionsConfig getSectionsConfig(Language language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        return this.buildConfig(this.firebaseSections, language);
     }

    /**
     * The Features reference is kept rather than copied, so later changes to its fields affect
     * later getSectionsConfig results.
     */
    public SectionsConfigMapper(Features firebaseSections) {
        Intrinsics.checkParameterIsNotNull(firebaseSections, "firebaseSections");
        this.firebaseSections = firebaseSections;
    }
}
