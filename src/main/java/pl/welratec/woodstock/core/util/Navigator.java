package pl.welratec.woodstock.core.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Moves from one screen to another activity.
 */
public final class Navigator {

    private Navigator() {
    }

    /**
     * Starts the target and finishes the current activity, so back does not return to it.
     */
    public static void navigateTo(Activity from, Class<? extends Activity> target) {
        // Explicit intent with no extras or flags; the target gets nothing from the current
        // screen.
        from.startActivity(new Intent(from, target));
        from.finish();
    }
}
