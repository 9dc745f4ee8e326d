/*
 * Replaces a text range with the same text drawn in one colour over a rounded background. getSize
 * reserves the text width plus extra padding, so layout leaves room for the background. draw then
 * paints the widened background rectangle and draws the text shifted right inside it.
 */
package pl.welratec.woodstock.core.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class RoundedBackgroundSpan extends ReplacementSpan {

    private final int textColor;
    private final int backgroundColor;
    private final int padding;

    public RoundedBackgroundSpan(int textColor, int backgroundColor, int padding) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reports the paint's own font metrics unchanged, so a line holding the span keeps the
        // font's height.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        if (fontMetricsInt != null) {
            fontMetricsInt.top = fm.top;
            fontMetricsInt.ascent = fm.ascent;
            fontMetricsInt.descent = fm.descent;
            fontMetricsInt.bottom = fm.bottom;
        }
        // Reserved width is the text width plus five paddings: 40px of text with padding 8 returns
        // 80.
        return Math.round(paint.measureText(text, start, end)) + padding * 5;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        RectF rect = new RectF(x, y + fontMetrics.top, x +
                paint.measureText(text, start, end) + 2 * padding, y + fontMetrics.bottom);
        paint.setColor(backgroundColor);
        // Grows the box by padding on each side and half a padding above and below; the next step
        // shifts it right by padding.
        rect.inset(-padding, -padding / 2f);
        rect.offset(padding, 0);
        canvas.drawRoundRect(rect, rect.height(), rect.height(), paint);
        paint.setColor(textColor);
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(padding * 3f / 2, 0);
        // Text starts at x plus 1.5 padding plus padding/2 in integer division, so with padding 8
        // it starts 16px right of x.
        canvas.drawText(text, start, end, x + padding / 2, y, paint);
        canvas.restore();
    }
}
