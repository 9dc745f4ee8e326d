package pl.welratec.woodstock.core.storage;

import android.widget.ImageView;

/**
 * Loads a remote image into a view.
 */
public interface ImageHelper {
    /**
     * url is the full image address; target is the view that shows it.
     */
    void load(String url, ImageView target);
}
