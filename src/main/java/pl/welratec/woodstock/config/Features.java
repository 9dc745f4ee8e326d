/*
 * Maps a tree of feature switches read from Firebase onto public fields, one FeatureToggle per key
 * named in the @PropertyName annotations. Each toggle carries an enabled flag, a Polish/English
 * display name and an updated_at time. A key absent from the data leaves its field null, so
 * readers must handle a missing toggle.
 */
package pl.welratec.woodstock.config;

import com.google.firebase.database.PropertyName;

public class Features {

    @PropertyName("alerts")
    public FeatureToggle alerts;

    @PropertyName("faq")
    public FeatureToggle faq;

    @PropertyName("favorites")
    public FeatureToggle favorites;

    @PropertyName("find_my_tent")
    public FeatureToggle find_my_tent;

    @PropertyName("food")
    public FeatureToggle food;

    @PropertyName("food_menu")
    public FeatureToggle foodMenu;

    @PropertyName("food_posters")
    public FeatureToggle foodPosters;

    @PropertyName("info_food")
    public FeatureToggle infoFood;

    @PropertyName("main_view_artists")
    public FeatureToggle mainViewArtists;

    @PropertyName("main_view_calendar")
    public FeatureToggle mainViewCalendar;

    /**
     * The annotation fixes the database key, so this field's mixed spelling does not change which
     * key it reads.
     */
    @PropertyName("main_view_days_left_counter")
    public FeatureToggle mainViewDaysLeft_counter;

    @PropertyName("main_view_dont_miss")
    public FeatureToggle mainViewDontMiss;

    @PropertyName("main_view_excel")
    public FeatureToggle mainViewExcel;

    @PropertyName("main_view_genres")
    public FeatureToggle mainViewGenres;

    @PropertyName("main_view_places")
    public FeatureToggle mainViewPlaces;

    @PropertyName("main_view_posters")
    public FeatureToggle mainViewPosters;

    @PropertyName("main_view_social_media")
    public FeatureToggle mainViewSocialMedia;

    @PropertyName("main_view_sponsors")
    public FeatureToggle mainViewSponsors;

    @PropertyName("news")
    public FeatureToggle news;

    @PropertyName("settings")
    public FeatureToggle settings;

    @PropertyName("splash_screen_sponsors")
    public FeatureToggle splashScreenSponsors;

    @PropertyName("tabbar_food")
    public FeatureToggle tabbarFood;
    /**
     * Data structure for a single feature flag
     */
    public static class FeatureToggle {

        /**
         * Defaults to false when the enabled key is missing.
         */
        public boolean enabled;
        public LocalizedText name;

        @PropertyName("updated_at")
        public long updatedAt;

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Returns the same value as the public field; it has no get prefix.
         */
        public long updatedAt() {
            return updatedAt;
        }


        /**
         * Text pair filled from the en and pl keys; either may be null.
         */
        public static class LocalizedText {
            public String en;
            public String pl;
        }
    }
}
