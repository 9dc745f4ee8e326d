package pl.welratec.woodstock.core;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A Glide image address whose cache key holds both the sized URL and the raw image value, so one
 * image loaded at different widths gets separate cache entries.
 */
public class CachedImageUrl extends GlideUrl {
    private final String image;

    public CachedImageUrl(String url, String image) {
        super(url);
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getCacheKey() {
        // The image comes first, then a bar, then the URL key; a null image gives the prefix
        // "null|".
        return image + "|" + super.getCacheKey();
    }
}
