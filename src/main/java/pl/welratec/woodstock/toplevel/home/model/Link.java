package pl.welratec.woodstock.toplevel.home.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Both values are checked for null by Intrinsics.checkParameterIsNotNull before assignment, so the
 * getters never return null.
 */
public final class Link {

    @NotNull
    private final String url;

    @NotNull
    private final String imageUrl;

    public Link(@NotNull String url, @NotNull String imageUrl) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @NotNull
    public final String getUrl() {
        return url;
    }

    @NotNull
    public final String getImageUrl() {
        return imageUrl;
    }
}
