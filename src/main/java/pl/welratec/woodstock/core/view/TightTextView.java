/*
 * Measures the text view normally, then, unless the width is exact, shrinks the width to its
 * widest laid-out line plus compound padding.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose width shrinks to fit its longest line when the width is not exact.
 */
public final class TightTextView extends TextView {

    /**
     * Get the maximal line width
     * @param layout Layout instance
     * @return Max width
     */
    private float getMaxLineWidth(@SuppressWarnings("TypeMayBeWeakened") final Layout layout) {
        final int lineCount = layout.getLineCount();

        // Stays 0 for a layout with no lines.
        float maxWidth = 0;

        for (int i = 0; i < lineCount; ++i) {
            if (layout.getLineWidth(i) > maxWidth) maxWidth = layout.getLineWidth(i);
        }
        return maxWidth;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            final Layout layout = getLayout();
            // With no layout yet there is nothing to measure, so the first result stands.
            if (layout != null) {
                // Example: lines of 120.3 and 80 pixels with 8 pixels of compound padding on each
                // side give ceil(120.3) + 16 = 137.
                final int width = (int) Math.ceil(getMaxLineWidth(layout)) + getCompoundPaddingLeft() +
                    getCompoundPaddingRight();
                // Only narrowing is applied; re-measuring with AT_MOST at the widest line keeps
                // every line fitting, so the line breaks stay as first measured.
                if (width < getMeasuredWidth()) {
                    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
                }
            }
        }
    }

    public TightTextView(final Context context) {
        this(context, null);
    }

    public TightTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TightTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
