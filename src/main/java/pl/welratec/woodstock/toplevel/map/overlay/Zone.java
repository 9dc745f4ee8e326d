package pl.welratec.woodstock.toplevel.map.overlay;

import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Zone {
    private String name;
    private List<LatLng> points;
    /**
     * Highlight and selection are left out of equals and hashCode, so setting them never changes a
     * zone's identity in hash collections.
     */
    private BitmapDescriptor highlight;
    private String code;
    private String fillColor;
    private int order;
    private String strokeColor;
    private BitmapDescriptor selection;
    private String category;

    public Zone(
        String name,
        List<LatLng> points,
        String code,
        String strokeColor,
        int order,
        String fillColor,
        String category
    ) {
        this.name = name;
        this.points = points;
        this.code = code;
        this.fillColor = fillColor;
        this.order = order;
        this.strokeColor = strokeColor;
        this.category = category;
    }

    public String getName() {
        return name;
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
     * Color.parseColor throws IllegalArgumentException on an unparseable string; null yields 0,
     * which draws as transparent.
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

    public int getStrokeColor() {
        if(strokeColor != null) {
            return Color.parseColor(strokeColor);
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        Zone that = (Zone) o;

        // Code is compared here but has no getter; zones that differ only in code are still
        // distinct.
        if(order != that.order) {
            return false;
        }
        if(name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if(points != null ? !points.equals(that.points) : that.points != null) {
            return false;
        }
        if(code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        if(fillColor != null ? !fillColor.equals(that.fillColor) : that.fillColor != null) {
            return false;
        }
        if(strokeColor != null ? !strokeColor.equals(that.strokeColor) : that.strokeColor != null) {
            return false;
        }
        return !(category != null ? !category.equals(that.category) : that.category != null);
    }

    public String getCategory() {
        return category;
    }

    public BitmapDescriptor getHighlight() {
        return highlight;
    }

    public BitmapDescriptor getSelection() {
        return selection;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals: every field compared there is hashed here and highlight
        // and selection are in neither.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (points != null ? points.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (fillColor != null ? fillColor.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (strokeColor != null ? strokeColor.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        return result;
    }
}
