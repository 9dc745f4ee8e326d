package com.d.a.a.a;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

/**
 * Short name of Android-ObservableScrollView's ScrollUtils
 * (com.github.ksoichiro.android.observablescrollview.ScrollUtils).
 */
public final class d_2 {
    private d_2() {
    }

    /** getFloat(value, minValue, maxValue): value clamped to the range. */
    public static float a(float value, float minValue, float maxValue) {
        return ScrollUtils.getFloat(value, minValue, maxValue);
    }
}
