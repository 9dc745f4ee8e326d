/*
 * Holds one map zone: its place id and name, outline points, ordering value, type, and fill and
 * stroke colors kept as strings until asked for. The highlight and selection descriptors are set
 * after construction. They are left out of equals and hashCode, so attaching them does not change
 * how a zone compares or hashes.
 */
package pl.welratec.woodstock.toplevel.map.overlay;

import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Zone {
    private String placeId;
    private List<LatLng> points;
    /**
     * Null until setHighlight is called; selection follows the same rule through setSelection.
     */
    private BitmapDescriptor highlight;
    private String type;
    private String fillColor;
    private int order;
    private String strokeColor;
    private BitmapDescriptor selection;
    private String placeName;

    /**
     * The parameter order (stroke color, then order, then fill color) differs from the field
     * order, so callers must pass the two color strings in this sequence.
     */
    public Zone(
        String placeId,
        List<LatLng> points,
        String type,
        String strokeColor,
        int order,
        String fillColor,
        String placeName
    ) {
        this.placeId = placeId;
        this.points = points;
        this.type = type;
        this.fillColor = fillColor;
        this.order = order;
        this.strokeColor = strokeColor;
        this.placeName = placeName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setHighlight(BitmapDescriptor highlight) {
        this.highlight = highlight;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setSelection(BitmapDescriptor selection) {
        this.selection = selection;
    }

    /**
     * The string is parsed on every call. A null string gives 0, and a string that
     * Color.parseColor cannot read throws IllegalArgumentException.
     */
    public int getFillColor() {
        if(fillColor != null) {
            return Color.parseColor(fillColor);
        }
        return 0;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Same rule as getFillColor: a null string gives 0 instead of a color.
     */
    public int getStrokeColor() {
        if(strokeColor != null) {
            return Color.parseColor(strokeColor);
        }
        return 0;
    }

    /**
     * Compares seven fields: order, place id, points, type, both color strings and place name. It
     * leaves out the two bitmap descriptors.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        Zone that = (Zone) o;

        // Type is compared here but has no getter; zones that differ only in type are still
        // distinct.
        if(order != that.order) {
            return false;
        }
        if(placeId != null ? !placeId.equals(that.placeId) : that.placeId != null) {
            return false;
        }
        // The point lists are equal only when they hold equal LatLng values in the same order.
        if(points != null ? !points.equals(that.points) : that.points != null) {
            return false;
        }
        if(type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        if(fillColor != null ? !fillColor.equals(that.fillColor) : that.fillColor != null) {
            return false;
        }
        if(strokeColor != null ? !strokeColor.equals(that.strokeColor) : that.strokeColor != null) {
            return false;
        }
        return !(placeName != null ? !placeName.equals(that.placeName) : that.placeName != null);
    }

    public String getPlaceName() {
        return placeName;
    }

    public BitmapDescriptor getHighlight() {
        return highlight;
    }

    public BitmapDescriptor getSelection() {
        return selection;
    }

    /**
     * Hashes exactly the seven fields that equals compares, so equal zones get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = placeId != null ? placeId.hashCode() : 0;
        result = 31 * result + (points != null ? points.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (fillColor != null ? fillColor.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (strokeColor != null ? strokeColor.hashCode() : 0);
        result = 31 * result + (placeName != null ? placeName.hashCode() : 0);
        return result;
    }
}
