package pl.welratec.woodstock.core;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Glide URL whose cache key is the given key instead of the URL.
 */
public class KeyedImageUrl extends GlideUrl {

    /**
     * Key kept apart from the url and returned by getCacheKey().
     */
    private String cacheKey;

    public KeyedImageUrl(String url, String cacheKey) {
        super(url);
        this.cacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }
}
