/*
 * An ObservableScrollView whose interception of touch events can be switched off at runtime.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public class CustomObservableScrollView extends ObservableScrollView {
  private boolean scrollable = true;

  public CustomObservableScrollView(Context context) {
    super(context);
  }

  public CustomObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * When scrollable is false this returns false without asking the superclass, so the view never
   * takes over a gesture from its children; it starts as true.
   */
  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    return scrollable && super.onInterceptTouchEvent(event);
  }

  public void setScrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }
}
