package pl.welratec.woodstock.core.storage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ImageHelper on Glide, bound to the context it was created with.
 */
public class GlideImageHelper implements ImageHelper {
    private final Context context;

    public GlideImageHelper(Context context) {
        this.context = context;
    }

    @Override
    public void load(String url, ImageView target) {
        // Glide ties the request to the lifecycle it derives from this context.
        Glide.with(context).load(url).into(target);
    }
}
