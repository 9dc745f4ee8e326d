package pl.welratec.woodstock.core.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.List;

/**
 * Map helpers shared by the map tab and the stage map.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * The box around all points. No points give the one-point box at 0,0 that the presenters start
     * from, so an empty list is not taken for new bounds.
     */
    public static LatLngBounds toBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (points.isEmpty()) {
            // LatLngBounds.Builder.build throws when no point was included, so this point also
            // keeps an empty list from failing.
            builder.include(new LatLng(0, 0));
        }
        // With any points given, 0,0 is not included and does not stretch the box.
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    /**
     * A marker at the position with the title (the place's category, shown in its info window).
     */
    public static MarkerOptions createMarkerOptions(String title, LatLng position, BitmapDescriptor icon) {
        return new MarkerOptions()
                .position(position)
                .title(title)
                .icon(icon);
    }
}
