// Short name of the support library's DrawableCompat (android.support.v4.graphics.drawable, 28.0.0).
package android.support.v4.b.a;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class a_2 {

    private a_2() {
    }

    // setTint
    public static void a(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }

    // wrap
    public static Drawable f(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
