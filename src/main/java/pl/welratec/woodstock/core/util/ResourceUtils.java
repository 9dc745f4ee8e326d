package pl.welratec.woodstock.core.util;

import android.content.Context;

/**
 * Widths in pixels used to ask the image servers for resized images.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    /**
     * Full-width header images are requested at the screen width.
     */
    public static int getImageSize(Context context) {
        // Same value as the screen width, for example 1080 on a 1080 px wide screen.
        return getScreenWidth(context);
    }

    /**
     * Width of the source image requested for a page header.
     */
    public static int getHeaderImageWidth(Context context) {
        // Same as getImageSize; both follow the current orientation.
        return getScreenWidth(context);
    }
}
