/*
 * Value object whose equals checks the three groups in turn, hands each non-null group to
 * CollectionUtils.listsEqual and returns false at the first mismatch. hashCode folds the three
 * List hashes.
 */
package pl.welratec.woodstock.model;

import java.util.List;

import pl.welratec.woodstock.core.util.CollectionUtils;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;

/**
 * Map zones grouped into markers, polylines and polygons. Any group may be null, and a null group
 * equals only another null group.
 */
public class MapGroups {
    private List<Zone> markers;
    private List<Zone> polylines;
    private List<Zone> polygons;

    public MapGroups(List<Zone> markers, List<Zone> polylines, List<Zone> polygons) {
        this.markers = markers;
        this.polylines = polylines;
        this.polygons = polygons;
    }

    public List<Zone> getMarkers() {
        return markers;
    }

    public List<Zone> getPolylines() {
        return polylines;
    }

    public List<Zone> getPolygons() {
        return polygons;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // MapGroups.
        if (o == null || getClass() != o.getClass()) return false;

        MapGroups mapGroups = (MapGroups) o;

        if (markers != null) {
            if (!CollectionUtils.listsEqual(markers, mapGroups.markers)) return false;
        } else if (mapGroups.markers != null)
            return false;
        if (polylines != null) {
            if (!CollectionUtils.listsEqual(polylines, mapGroups.polylines)) return false;
        } else if (mapGroups.polylines != null)
            return false;
        if (polygons != null) {
            if (!CollectionUtils.listsEqual(polygons, mapGroups.polygons)) return false;
        } else if (mapGroups.polygons != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three list hashes with multiplier 31, null counting as 0. For example, markers
        // hashing to h with both other groups null gives 31*31*h = 961*h.
        int result = markers != null ? markers.hashCode() : 0;
        result = 31 * result + (polylines != null ? polylines.hashCode() : 0);
        result = 31 * result + (polygons != null ? polygons.hashCode() : 0);
        return result;
    }
}
