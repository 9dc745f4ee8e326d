package pl.welratec.woodstock.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;

import pl.welratec.woodstock.color.ColorUtilsKt;
import pl.welratec.woodstock.model.UiConfig;

/**
 * Theme colours: the accent of the current theme, and the configured colours on an activity.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * The true flag follows attribute references, so data holds the final colour value rather than
     * a reference to it.
     */
    public static int getAccentColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorAccent, value, true);
        return value.data;
    }

    /**
     * The window takes the configured background, and the status bar a darker primary colour.
     */
    public static void applyTheme(Activity activity, UiConfig uiConfig) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(uiConfig.getBackgroundColor()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop, so older devices keep the theme's
            // status bar colour.
            activity.getWindow().setStatusBarColor(ColorUtilsKt.shade(uiConfig.getPrimaryColor(), 0.2f));
        }
    }
}
