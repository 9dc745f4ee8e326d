/*
 * Builds Google Maps marker options and tent icons. createMarkerOptions hands off to MapUtils.
 * Both icon methods call createTentIcon with the UiConfig accent and background colours in
 * opposite order. createTentIcon sizes a square bitmap from a dimension resource, tints a tent
 * drawable and draws it inset on that bitmap's canvas.
 */
package pl.welratec.woodstock.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import pl.welratec.brave.R;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.map.overlay.MarkerBitmap;

/**
 * Marker options for map places and the tent marker icons, drawn in the theme colours: the tent in
 * the accent colour on the background colour, and the other way round when selected.
 */
public final class MarkerFactory {

    private MarkerFactory() {
    }

    public static MarkerOptions createMarkerOptions(String title, LatLng position, BitmapDescriptor icon) {
        return MapUtils.createMarkerOptions(title, position, icon);
    }

    /**
     * Normal marker: the tent takes the accent colour and circleColor is the background colour.
     */
    public static BitmapDescriptor createMarkerIcon(Context context, Resources resources, UiConfig theme) {
        return createTentIcon(context, resources, theme.getAccentColor(), theme.getBackgroundColor());
    }

    /**
     * Selected marker: the same two colours swapped, so it stands apart from unselected ones.
     */
    public static BitmapDescriptor createSelectedMarkerIcon(Context context, Resources resources, UiConfig theme) {
        return createTentIcon(context, resources, theme.getBackgroundColor(), theme.getAccentColor());
    }

    private static BitmapDescriptor createTentIcon(Context context, Resources resources, int tentColor, int circleColor) {
        int size = resources.getDimensionPixelSize(R.dimen.tent_marker_size);
        // Integer division: a size of 50 gives padding 10, so the tent fills the centre 30 by 30
        // pixels. A size of 48 gives padding 9 and again a 30 pixel tent.
        int padding = size / 5;
        MarkerBitmap marker = new MarkerBitmap(size, size, circleColor);
        Canvas canvas = marker.createCanvas();
        // mutate() gives this drawable its own state, so the tint below does not change other
        // users of ic_tent.
        Drawable tent = context.getResources().getDrawable(R.drawable.ic_tent, context.getTheme()).mutate();
        tent.setTint(tentColor);
        tent.setBounds(padding, padding, size - padding, size - padding);
        tent.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(marker.getBitmap());
    }
}
