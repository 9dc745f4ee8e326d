package pl.welratec.woodstock.model2;

import java.util.List;

import pl.welratec.woodstock.core.util.CollectionUtils;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;

/**
 * Three groups of map zones. Any group may be null, and a null group equals only another null
 * group.
 */
public class MapGroups {
    private List<Zone> groupOne;
    private List<Zone> groupTwo;
    private List<Zone> groupThree;

    public MapGroups(List<Zone> groupOne, List<Zone> groupTwo, List<Zone> groupThree) {
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
    }

    public List<Zone> getGroupOne() {
        return groupOne;
    }

    public List<Zone> getGroupTwo() {
        return groupTwo;
    }

    public List<Zone> getGroupThree() {
        return groupThree;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance is never equal to a plain MapGroups.
        if (o == null || getClass() != o.getClass()) return false;

        MapGroups mapGroups = (MapGroups) o;

        if (groupOne != null) {
            // Group contents are compared with CollectionUtils.listsEqual, but hashCode uses
            // List.hashCode. Lists that listsEqual treats as equal must also hash alike, or
            // hash-based lookups will miss.
            if (!CollectionUtils.listsEqual(groupOne, mapGroups.groupOne)) return false;
        } else if (mapGroups.groupOne != null)
            return false;
        if (groupTwo != null) {
            if (!CollectionUtils.listsEqual(groupTwo, mapGroups.groupTwo)) return false;
        } else if (mapGroups.groupTwo != null)
            return false;
        if (groupThree != null) {
            if (!CollectionUtils.listsEqual(groupThree, mapGroups.groupThree)) return false;
        } else if (mapGroups.groupThree != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = groupOne != null ? groupOne.hashCode() : 0;
        result = 31 * result + (groupTwo != null ? groupTwo.hashCode() : 0);
        result = 31 * result + (groupThree != null ? groupThree.hashCode() : 0);
        return result;
    }
}
