// Short name of Glide (com.bumptech.glide.Glide, 3.8.0): with(...) as b(Context) / a(Fragment).
// The code calls the request chain on with()'s result under short names as well, so with() hands
// back small wrappers that pass each short call on to the real RequestManager and
// DrawableTypeRequest (whose setters return the same builder).
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

public final class g_2 {

    private g_2() {
    }

    // with(Context)
    public static Requests b(Context context) {
        return new Requests(Glide.with(context));
    }

    // with(Fragment)
    public static Requests a(Fragment fragment) {
        return new Requests(Glide.with(fragment));
    }

    /** The RequestManager that with() returns. */
    public static final class Requests {

        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        // load (a String url or a GlideUrl)
        public <M> Request a(M model) {
            return new Request(manager.load(model));
        }
    }

    /** The DrawableTypeRequest that load() returns. */
    public static final class Request {

        private final DrawableTypeRequest<?> request;

        Request(DrawableTypeRequest<?> request) {
            this.request = request;
        }

        // placeholder
        public Request a(int resourceId) {
            request.placeholder(resourceId);
            return this;
        }

        // error
        public Request b(int resourceId) {
            request.error(resourceId);
            return this;
        }

        // centerCrop
        public Request c() {
            request.centerCrop();
            return this;
        }

        // dontAnimate
        public Request a() {
            request.dontAnimate();
            return this;
        }

        // dontTransform
        public Request b() {
            request.dontTransform();
            return this;
        }

        // bitmapTransform
        @SafeVarargs
        public final Request a(Transformation<Bitmap>... transformations) {
            request.bitmapTransform(transformations);
            return this;
        }

        // override
        public Request a(int width, int height) {
            request.override(width, height);
            return this;
        }

        // into
        public Target<?> a(ImageView view) {
            return request.into(view);
        }

        // asBitmap
        public BitmapRequest h() {
            return new BitmapRequest(request.asBitmap());
        }
    }

    /** The BitmapTypeRequest that asBitmap() returns. */
    public static final class BitmapRequest {

        private final BitmapTypeRequest<?> request;

        BitmapRequest(BitmapTypeRequest<?> request) {
            this.request = request;
        }

        // into(width, height): a future for the loaded bitmap
        public FutureTarget<Bitmap> c(int width, int height) {
            return request.into(width, height);
        }
    }
}
