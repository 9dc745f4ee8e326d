package pl.welratec.woodstock.core.analytics;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.m;

public class AnalyticsEvents {

    /**
     * Event names are sent as they are; renaming one starts a new event series.
     */
    public static void logPitchMyTent() {
        b_2.c().a(new m("Pitch My Tent"));
    }

    public static void logFoldMyTent() {
        b_2.c().a(new m("Fold My Tent"));
    }

    public static void logFindMyTent() {
        b_2.c().a(new m("Find My Tent"));
    }

    /**
     * The poster id is attached as the "poster_id" attribute.
     */
    public static void logPosterClick(String posterId) {
        m event = new m("Poster Click");
        event.a("poster_id", posterId);
        b_2.c().a(event);
    }

    public static void logAddToFavourite(String entertainmentId) {
        m event = new m("Add To Favourite");
        event.a("entertainment_id", entertainmentId);
        b_2.c().a(event);
    }
}
