package pl.welratec.woodstock.config.data;

import android.graphics.Color;

import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import pl.welratec.woodstock.model2.UiConfig;
import pl.welratec.woodstock.config.AppConfig;

/**
 * Streams the UI colour config from the database path "config" and fills any missing colour from
 * the built-in defaults.
 */
public final class UiConfigRepository {
    private final FirebaseDatabase firebaseDatabase;
    private final String configPath = "config";
    /**
     * -1 is opaque white and -16777216 is opaque black as ARGB ints. The start time defaults to 0.
     */
    private final UiConfig defaultConfig = new UiConfig(
            Color.parseColor("#321688"),
            -1,
            Color.parseColor("#f3f3f3"),
            -16777216,
            Color.parseColor("#f3f3f3"),
            Color.parseColor("#f3f3f3"),
            -16777216,
            -1,
            0L);

    public UiConfigRepository(final FirebaseDatabase firebaseDatabase) {
        this.firebaseDatabase = firebaseDatabase;
    }

    // Accessors for the subscribe and listener classes of this package.
    public static final Integer parseColorAnnotation(final UiConfigRepository repository, final AppConfig.ColorValue annotation) {
        return repository.parseColorAnnotation(annotation);
    }

    public static final String getConfigPath(final UiConfigRepository repository) {
        return repository.configPath;
    }

    public static final UiConfig getDefaultConfig(final UiConfigRepository repository) {
        return repository.defaultConfig;
    }

    /**
     * Each subscription registers its own database listener, which is removed when that
     * subscription is disposed.
     */
    public final Single<UiConfig> observeUiConfig() {
        final Single<UiConfig> observable = Single.create((SingleOnSubscribe) new UiConfigOnSubscribe(this));

        return observable;
    }

    public final FirebaseDatabase getDatabase() {
        return firebaseDatabase;
    }

    /**
     * Returns null when the annotation or its value is missing, so the caller can use the default.
     * A malformed hex string throws IllegalArgumentException.
     */
    private Integer parseColorAnnotation(final AppConfig.ColorValue annotation) {
        final Integer color;

        if (annotation != null) {
            final String hex = annotation.value();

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
        return Color.parseColor(hex);
    }
}
