/*
 * Reads the UI theme from the database node "config" as a Single<UiConfig> and holds the fallback
 * UiConfig used for any colour missing there. The static accessors expose the path, the defaults
 * and the colour parser to UiConfigOnSubscribe and UiConfigValueListener, which do the reading.
 */
package pl.welratec.woodstock.config.data;

import android.graphics.Color;

import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Single;

import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.config.AppConfig;

public final class UiConfigRepository {
    private final FirebaseDatabase firebaseDatabase;
    private final String configPath = "config";
    /**
     * The start time defaults to 0.
     */
    private final UiConfig defaultConfig = new UiConfig(
            Color.parseColor("#321688"),
            Color.WHITE,
            Color.parseColor("#f3f3f3"),
            Color.BLACK,
            Color.parseColor("#f3f3f3"),
            Color.parseColor("#f3f3f3"),
            Color.BLACK,
            Color.WHITE,
            0L);

    /**
     * The database is only stored; references are resolved per subscription in
     * UiConfigOnSubscribe.
     */
    public UiConfigRepository(final FirebaseDatabase firebaseDatabase) {
        this.firebaseDatabase = firebaseDatabase;
    }

    // Accessors for the subscribe and listener classes of this package.
    public static final Integer parseColorValue(final UiConfigRepository repository, final AppConfig.ColorValue colorValue) {
        return repository.parseColorValue(colorValue);
    }

    public static final String getConfigPath(final UiConfigRepository repository) {
        return repository.configPath;
    }

    public static final UiConfig getDefaultConfig(final UiConfigRepository repository) {
        return repository.defaultConfig;
    }

    public final Single<UiConfig> observeUiConfig() {
        // Cold: nothing is read until subscription, and each subscriber attaches its own listener
        // and receives the first UiConfig built after that.
        return Single.create(new UiConfigOnSubscribe(this));
    }

    public final FirebaseDatabase getDatabase() {
        return firebaseDatabase;
    }

    /**
     * Returns null when the color value or its hex is missing, so the caller can use the default.
     * A malformed hex string throws IllegalArgumentException.
     */
    private Integer parseColorValue(final AppConfig.ColorValue colorValue) {
        final Integer color;

        if (colorValue != null) {
            final String hex = colorValue.value();

            if (hex != null) {
                color = parseColor(hex);
            } else {
                color = null;
            }
        } else {
            color = null;
        }

        return color;
    }

    private int parseColor(final String hex) {
        // Thin wrapper over Color.parseColor, which accepts forms such as #RRGGBB and #AARRGGBB.
        return Color.parseColor(hex);
    }
}
