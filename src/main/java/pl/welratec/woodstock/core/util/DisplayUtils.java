/*
 * Converts dp to whole pixels through the Kotlin dimension helper, and reads the screen width from
 * the display metrics.
 */
package pl.welratec.woodstock.core.util;

import android.content.Context;

import pl.welratec.woodstock.core.view.DimensionsKt;

/**
 * Screen measures in whole pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return DimensionsKt.dpToPx(context, dp);
    }

    /**
     * widthPixels follows the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
