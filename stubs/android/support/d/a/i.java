// Short name of the support library's VectorDrawableCompat (android.support.graphics.drawable,
// 28.0.0). The real class cannot be subclassed from here, so this drawable hands on to the
// VectorDrawableCompat that create() inflates.
package android.support.d.a;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;
import android.support.graphics.drawable.VectorDrawableCompat;

public class i extends DrawableWrapper {

    private i(VectorDrawableCompat drawable) {
        super(drawable);
    }

    // create: null when the resource cannot be inflated
    public static i a(Resources resources, int resId, Resources.Theme theme) {
        VectorDrawableCompat drawable = VectorDrawableCompat.create(resources, resId, theme);
        return drawable == null ? null : new i(drawable);
    }
}
