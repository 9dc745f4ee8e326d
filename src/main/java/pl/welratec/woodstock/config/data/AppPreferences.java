/*
 * Stores app settings in one private SharedPreferences file: notification time, first-launch and
 * info flags, language, tent location and a list of seen alert keys. Each setter writes through
 * apply, and each getter supplies its own default when the key is absent. Seen alerts are kept as
 * one string holding a serialized ArrayList, so adding one reads, deserializes, appends and writes
 * the whole list back.
 */
package pl.welratec.woodstock.config.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import pl.welratec.woodstock.core.SerializationUtil;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;

public class AppPreferences implements AppSettings {
    private final SharedPreferences preferences;

    public AppPreferences(final Context context) {
        preferences = context.getSharedPreferences(Keys.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    @Override
    public int getConcertNotificationTime() {
        // Defaults to 30 when no time has been stored.
        return preferences.getInt(Keys.CONCERT_NOTIFICATION_TIME_KEY, 30);
    }

    public void setConcertNotificationTime(final int time) {
        preferences.edit().putInt(Keys.CONCERT_NOTIFICATION_TIME_KEY, time).apply();
    }

    @Override
    public void setFirstLaunch(final boolean isFirstLaunch) {
        preferences.edit().putBoolean(Keys.FIRST_LAUNCH, isFirstLaunch).apply();
    }

    public void setBooleanByKey(final boolean value, final String key) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBooleanByKey(final String key) {
        // Any unknown or never-set key reads as true, not false.
        return preferences.getBoolean(key, true);
    }

    @Override
    public String getLanguage() {
        // Falls back to the current default locale's language code, read on each call, so it
        // follows device changes until a language is set.
        return preferences.getString(Keys.LANGUAGE_KEY, Locale.getDefault().getLanguage());
    }

    @Override
    public void addSeenAlert(final String key) {
        ArrayList<String> alerts;
        try {
            // The default is an empty list serialized the same way, so a first call reads back an
            // empty list rather than failing.
            alerts = (ArrayList<String>) SerializationUtil.deserialize(
                    preferences.getString(Keys.SEEN_ALERTS, SerializationUtil.serialize(new ArrayList<String>())));
        } catch (final IOException e) {
            e.printStackTrace();
            alerts = null;
        }
        // A failed read starts over from an empty list, so the write below replaces whatever was
        // stored with just this key.
        if (alerts == null) {
            alerts = new ArrayList<>();
        }
        // Duplicates are not checked; adding the same key twice stores it twice, which
        // hasSeenAlert still reports as seen.
        alerts.add(key);
        try {
            preferences.edit().putString(Keys.SEEN_ALERTS, SerializationUtil.serialize(alerts)).apply();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setWasShownAddToFavouriteInfo(final boolean wasShown) {
        preferences.edit().putBoolean(Keys.WAS_SHOWN_ADD_TO_FAVOURITE_INFO, wasShown).apply();
    }

    @Override
    public boolean isFirstLaunch() {
        return preferences.getBoolean(Keys.FIRST_LAUNCH, true);
    }

    @Override
    public boolean hasSeenAlert(final String key) {
        try {
            final ArrayList<String> alerts = (ArrayList<String>) SerializationUtil.deserialize(
                    preferences.getString(Keys.SEEN_ALERTS, SerializationUtil.serialize(new ArrayList<String>())));
            // A read failure answers false, so the alert counts as unseen.
            return alerts != null && alerts.contains(key);
        } catch (final IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setLanguage(final String language) {
        preferences.edit().putString(Keys.LANGUAGE_KEY, language).apply();
    }

    @Override
    public boolean wasShownAddToFavouriteInfo() {
        return preferences.getBoolean(Keys.WAS_SHOWN_ADD_TO_FAVOURITE_INFO, false);
    }

    public String getTentLocation() {
        return preferences.getString(Keys.TENT_LOCATION, "");
    }

    public void setTentLocation(final String tentLocation) {
        preferences.edit().putString(Keys.TENT_LOCATION, tentLocation).apply();
    }

    public void clearTentLocation() {
        // Removing the key lets getTentLocation fall back to its default instead of keeping a
        // stored value.
        preferences.edit().remove(Keys.TENT_LOCATION).apply();
    }

    private static final class Keys {
        public static final String SHARED_PREFERENCES_KEY = "shared_preferences_key";
        public static final String CONCERT_NOTIFICATION_TIME_KEY =
                "concert_notification_time_key";
        public static final String FIRST_LAUNCH = "first_launch";
        public static final String LANGUAGE_KEY = "language_key";
        public static final String WAS_SHOWN_ADD_TO_FAVOURITE_INFO =
                "was_shown_add_to_favourite_info";
        public static final String SEEN_ALERTS = "seen_alerts";
        public static final String TENT_LOCATION = "tent_location";

        private Keys() {
        }
    }
}
