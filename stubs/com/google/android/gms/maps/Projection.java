// Stand-in for Google Maps' Projection (not served): Web Mercator from the camera at the time it
// was taken (target at the centre of the view, 256 dp world at zoom 0).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final int width;
    private final int height;

    /**
     * Takes no bearing or tilt, which the real Projection accounts for.
     */
    Projection(LatLng target, float zoom, float density, int width, int height) {
        this.worldSize = 256.0 * density * Math.pow(2.0, zoom);
        this.centerX = x(target.longitude) * worldSize;
        this.centerY = y(target.latitude) * worldSize;
        this.width = width;
        this.height = height;
    }

    /** Pixels from the view's top left corner. */
    public Point toScreenLocation(LatLng location) {
        double dx = x(location.longitude) * worldSize - centerX;
        // Takes the shorter way round the world.
        if (dx > worldSize / 2) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2) {
            dx += worldSize;
        }
        double dy = y(location.latitude) * worldSize - centerY;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    /** Longitude as a share of the world's width, 0 at -180. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a share of the world's height, 0 at the top. */
    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
