/*
 * Lays out children like a plain LinearLayout but draws them in reverse order, so earlier children
 * paint over later ones.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReverseDrawingOrderLinearLayout extends LinearLayout {

    public ReverseDrawingOrderLinearLayout(final Context context) {
        this(context, null);
    }

    public ReverseDrawingOrderLinearLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReverseDrawingOrderLinearLayout(final Context context, final AttributeSet attrs,
                                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this flag, getChildDrawingOrder is not consulted.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(final int childCount, final int i) {
        // With 3 children, drawing step 0 draws child 2 and step 2 draws child 0, which ends up on
        // top.
        return childCount - i - 1;
    }
}
