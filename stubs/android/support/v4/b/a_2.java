// Short name of the support library's ColorUtils (android.support.v4.graphics, 28.0.0).
package android.support.v4.b;

import android.support.v4.graphics.ColorUtils;

public final class a_2 {

    private a_2() {
    }

    // setAlphaComponent
    public static int b(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
