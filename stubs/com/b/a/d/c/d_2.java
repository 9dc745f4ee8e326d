// Short name of Glide's GlideUrl (com.bumptech.glide.load.model.GlideUrl, 3.8.0): c() is its
// getCacheKey.
package com.b.a.d.c;

import com.bumptech.glide.load.model.GlideUrl;

public class d_2 extends GlideUrl {

    public d_2(String url) {
        super(url);
    }

    @Override
    public String getCacheKey() {
        return c();
    }

    // getCacheKey
    public String c() {
        return super.getCacheKey();
    }
}
