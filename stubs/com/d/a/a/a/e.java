package com.d.a.a.a;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

/**
 * Short name of Android-ObservableScrollView's Scrollable
 * (com.github.ksoichiro.android.observablescrollview.Scrollable).
 */
public interface e extends Scrollable {
}
