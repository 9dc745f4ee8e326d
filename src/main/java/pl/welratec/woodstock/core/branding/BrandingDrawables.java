package pl.welratec.woodstock.core.branding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * The festival's own drawables, looked up by name so a build without them still runs: each getter
 * returns null when the drawable is not bundled.
 */
public class BrandingDrawables {
    private final Context context;

    public BrandingDrawables(Context context) {
        this.context = context;
    }

    public Drawable getLogo() {
        return find("logo");
    }

    public Drawable getToolbarBackground() {
        return find("toolbar_background");
    }

    public Drawable getBottomLogo() {
        return find("bottom_logo");
    }

    private Drawable find(String name) {
        // getIdentifier returns 0 when no drawable of that name exists in this package.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // ContextCompat resolves the drawable against this context's theme.
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
