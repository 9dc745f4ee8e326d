package com.d.a.a.a;

import android.content.Context;
import android.util.AttributeSet;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * Short name of Android-ObservableScrollView's ObservableScrollView
 * (com.github.ksoichiro.android.observablescrollview.ObservableScrollView); also a Scrollable (e).
 */
public class a_2 extends ObservableScrollView implements e {
    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
