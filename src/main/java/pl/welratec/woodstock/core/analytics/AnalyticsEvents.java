/*
 * Reports user actions as Crashlytics Answers custom events, one static method per action. The
 * tent actions log a bare named event; poster clicks and favourites also attach the given id as a
 * custom attribute, so events can be told apart by item.
 */
package pl.welratec.woodstock.core.analytics;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AnalyticsEvents {

    public static void logPitchMyTent() {
        Answers.getInstance().logCustom(new CustomEvent("Pitch My Tent"));
    }

    public static void logFoldMyTent() {
        Answers.getInstance().logCustom(new CustomEvent("Fold My Tent"));
    }

    public static void logFindMyTent() {
        Answers.getInstance().logCustom(new CustomEvent("Find My Tent"));
    }

    public static void logPosterClick(String posterId) {
        CustomEvent event = new CustomEvent("Poster Click");
        event.putCustomAttribute("poster_id", posterId);
        Answers.getInstance().logCustom(event);
    }

    public static void logAddToFavourite(String entertainmentId) {
        CustomEvent event = new CustomEvent("Add To Favourite");
        event.putCustomAttribute("entertainment_id", entertainmentId);
        Answers.getInstance().logCustom(event);
    }
}
