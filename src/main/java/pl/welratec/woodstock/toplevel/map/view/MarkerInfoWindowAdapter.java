/*
 * Builds the contents of the bubble shown for a tapped Google Maps marker. The map first asks
 * getInfoWindow, receives null, and then asks getInfoContents. That method inflates a layout
 * holding the marker's title, with text and background colored from the UiConfig accent colors.
 */
package pl.welratec.woodstock.toplevel.map.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import pl.welratec.brave.R;
import pl.welratec.woodstock.model.UiConfig;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;
    private final UiConfig markerStyle;

    public MarkerInfoWindowAdapter(Context context, UiConfig markerStyle) {
        this.context = context;
        this.markerStyle = markerStyle;
    }

    /**
     * Returning null here lets the map fall back to getInfoContents() for the window contents.
     */
    @Override public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override public View getInfoContents(Marker marker) {
        // Inflated with no parent because the map itself owns and places the returned view.
        final View root = LayoutInflater.from(context).inflate(R.layout.item_map_marker_info_window, null);
        final TextView text = root.findViewById(R.id.item_map_marker_info_window_text);
        text.setText(marker.getTitle());
        text.setTextColor(markerStyle.getAccentTextColor());
        // The shared background drawable is set first and then tinted with the accent color, so
        // one drawable serves every theme.
        text.setBackgroundResource(R.drawable.item_marker_info_window_background);
        ViewCompat.setBackgroundTintList(text, ColorStateList.valueOf(markerStyle.getAccentColor()));
        return root;
    }
}
