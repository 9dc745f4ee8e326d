package pl.welratec.woodstock.core.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Shows a snackbar in the screen's colours.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    /**
     * duration is one of Snackbar's LENGTH_ values; color becomes the snackbar's background.
     */
    public static void show(View anchor, CharSequence message, int duration, int color) {
        Snackbar snackbar = Snackbar.make(anchor, message, duration);
        snackbar.getView().setBackgroundColor(color);
        snackbar.show();
    }
}
