// Stand-in for Google Maps' BitmapDescriptor (not served): a marker image made by
// BitmapDescriptorFactory; it keeps the bitmap so a run can see which icon a marker has.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The real BitmapDescriptor has no such getter.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
