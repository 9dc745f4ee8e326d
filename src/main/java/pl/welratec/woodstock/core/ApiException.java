package pl.welratec.woodstock.core;

import com.bumptech.glide.load.model.GlideUrl;

public class ApiException extends GlideUrl {

    /**
     * Extra detail kept apart from the message and returned by getCacheKey().
     */
    private String details;

    public ApiException(String message, String details) {
        super(message);
        this.details = details;
    }

    @Override
    public String getCacheKey() {
        return details;
    }
}
