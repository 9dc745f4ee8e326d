/*
 * Converts dp values to whole device pixels through the display metrics of either a Context or a
 * support Fragment.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.TypedValue;

public final class DimensionsKt {
    public static final int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        // The cast truncates: 10dp at density 1.5 gives 15.0 and returns 15, but 2.5dp gives 3.75
        // and returns 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static final int dpToPx(Fragment fragment, float dp) {
        Resources resources = fragment.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
