package pl.welratec.woodstock.core.helpers;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

/**
 * Scroll callbacks with empty bodies; a subclass overrides onScrolled(scrollY, firstScroll, dragging),
 * which receives every scroll change.
 */
public abstract class ScrollCallbacksAdapter implements ObservableScrollViewCallbacks {

    public void onScrolled(int scrollY, boolean firstScroll, boolean dragging) {
    }

    /**
     * Final, so every scroll change goes through onScrolled and subclasses cannot bypass it.
     */
    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        onScrolled(scrollY, firstScroll, dragging);
    }

    /**
     * Touch down and up or cancel are ignored unless a subclass overrides them.
     */
    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }
}
