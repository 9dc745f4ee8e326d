// Short name of Glide's CenterCrop (com.bumptech.glide.load.resource.bitmap.CenterCrop, 3.8.0).
package com.b.a.d.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import com.b.a.d.g;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class e extends CenterCrop implements g<Bitmap> {

    public e(Context context) {
        super(context);
    }
}
