/*
 * Draws a span of text in bold with a filled rectangle behind it, in place of the normal
 * rendering. getSize reserves the measured text width plus five paddings and copies the bold font
 * metrics into the line's metrics. draw paints the rectangle from the run's start and draws the
 * text shifted right by one and a half paddings.
 */
package pl.welratec.woodstock.core.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

public final class HighlightSpan extends ReplacementSpan {
    private final int textColor;
    private final int backgroundColor;
    private final int padding;

    public HighlightSpan(final int textColor, final int backgroundColor, final int padding) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    @Override
    public void draw(final Canvas canvas,
                     final CharSequence text,
                     final int start,
                     final int end,
                     final float x,
                     final int top,
                     final int y,
                     final int bottom,
                     final Paint paint) {
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        final RectF rect = new RectF(x,
                y + fontMetrics.top,
                x + paint.measureText(text, start, end) + 2 * padding,
                y + fontMetrics.bottom);
        paint.setColor(backgroundColor);

        // Grows the box by a padding on each side and half a padding vertically, then shifts it
        // right; with padding 10 and text width 100, the box spans x to x+140 and the text x+15 to
        // x+115.
        rect.inset(-1 * padding, -1 * padding / 2f);
        rect.offset(padding, 0);

        canvas.drawRect(rect, paint);

        paint.setColor(textColor);

        // save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save();
        canvas.translate(3 * padding / 2f, 0);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(text, start, end, x, y, paint);
        canvas.restore();
    }

    @Override
    public int getSize(final Paint paint,
                       final CharSequence text,
                       final int start,
                       final int end,
                       final Paint.FontMetricsInt fm) {
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        final Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

        // fm can be null when only the width is needed.
        if (fm != null) {
            fm.top = fontMetrics.top;
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.bottom = fontMetrics.bottom;
        }


        return Math.round(paint.measureText(text, start, end)) + 5 * padding;
    }
}
