/*
 * Colour helpers on packed ARGB ints: each static method forwards to a shared Companion, which
 * calls the support library's ColorUtils to replace the alpha channel or to blend a colour toward
 * black.
 */
package pl.welratec.woodstock.color;

import android.support.v4.graphics.ColorUtils;

public final class ColorUtilsKt {
    public static final Companion Companion = new Companion();

    public static final int withAlpha(int color, float value) {
        return Companion.withAlpha(color, value);
    }

    /**
     * Darkens the colour towards black by fraction (0 keeps it, 1 gives black); alpha is kept.
     */
    public static final int shade(int color, float fraction) {
        return Companion.shade(color, fraction);
    }

    public static final class Companion {
        public final int withAlpha(int color, float value) {
            // The float is scaled and truncated to an alpha byte, so 0.5 gives 127 and 1 gives
            // 255.
            return ColorUtils.setAlphaComponent(color, (int) (255 * value));
        }

        public final int shade(int color, float fraction) {
            return android.support.v4.graphics.ColorUtils.blendARGB(color, color & 0xff000000, fraction);
        }

        private Companion() {
        }
    }
}
