/*
 * Builds an ARGB marker bitmap in two steps. createCanvas makes a blank bitmap of the given size,
 * wraps it in a translucent black ring through drawRing, optionally fills a circle with the marker
 * color, and returns a Canvas for further drawing. getBitmap then returns the finished bitmap. It
 * returns null until createCanvas has run, and each createCanvas call replaces the previous
 * bitmap.
 */
package pl.welratec.woodstock.toplevel.map.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import pl.welratec.woodstock.color.ColorUtilsKt;

public class MarkerBitmap {

    private Bitmap bitmap;
    private int width;
    private int height;
    private int color;

    public MarkerBitmap(int width, int height, int color) {
        this.width = width;
        this.height = height;
        this.color = color;
    }

    // Draws the source offset by the ring thickness and strokes a circle around it; recycles the source.
    private Bitmap drawRing(Bitmap source, int ringThickness, int ringColor) {
        // The square target is sized from the source width only. For a 40-wide source and
        // thickness 4, the target is 44x44, the source is drawn at (4,4), and the ring is centred
        // at 22 with radius 22 - 2 = 20.
        int size = source.getWidth() + ringThickness;
        Bitmap target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(source, ringThickness, ringThickness, null);

        Paint ringPaint = new Paint();
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringThickness);
        ringPaint.setAntiAlias(true);
        canvas.drawCircle(size / 2, size / 2, (size / 2) - ringThickness / 2, ringPaint);

        source.recycle();

        return target;
    }

    public Canvas createCanvas() {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int ringColor = ColorUtilsKt.withAlpha(Color.BLACK, 0.3F);
        // drawRing recycles the blank bitmap, so only the returned ringed bitmap may be drawn on
        // after this.
        bitmap = drawRing(bitmap, 4, ringColor);

        Canvas canvas = new Canvas(bitmap);

        // A color of 0 skips the fill. With width and height 40, the disc is centred at (20,20)
        // with radius 20 on the 44-wide ringed bitmap.
        if(color != 0) {
            Paint backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setColor(color);
            canvas.drawCircle(width / 2, height / 2, height / 2, backgroundPaint);
        }

        return canvas;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
