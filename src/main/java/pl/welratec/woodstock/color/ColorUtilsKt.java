package pl.welratec.woodstock.color;

public final class ColorUtilsKt {
    public static final Companion companion = new Companion();

    /**
     * value is an alpha fraction from 0 to 1 that becomes 0 to 255. 0.5 gives 127, because the
     * cast truncates.
     */
    public static final int withAlpha(int color, float value) {
        return companion.withAlpha(color, value);
    }

    public static final class Companion {
        public final int withAlpha(int color, float value) {
            return android.support.v4.b.a_2.b(color, (int) ((((float) 255) * value)));
        }

        private Companion() {
        }
    }
}
