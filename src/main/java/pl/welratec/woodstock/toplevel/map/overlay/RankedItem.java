package pl.welratec.woodstock.toplevel.map.overlay;

import java.util.List;

/**
 * Ordered by rank ascending, ties broken by name, so two items with the same rank and name compare
 * as equal even when id, image or place ids differ.
 */
public class RankedItem implements Comparable {
    private String id;
    private String image;
    private String name;
    private List<String> placeIds;
    private int rank;

    public RankedItem() {
    }

    public RankedItem(String id, String image, String name, List<String> placeIds, int rank) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.placeIds = placeIds;
        this.rank = rank;
    }

    public int compareRank(RankedItem other) {
        if(rank < other.rank) {
            return -1;
        }
        if(rank > other.rank) {
            return 1;
        }
        // Throws NullPointerException when this name is null; the tie-break assumes names are set
        // whenever ranks are equal.
        return this.name.compareTo(other.name);
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<String> getPlaceIds() {
        return placeIds;
    }

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException when the argument is not a RankedItem.
        return compareRank((RankedItem) other);
    }

    /**
     * Compares every field, unlike compareTo, so sorted collections and hash collections can
     * disagree about duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        RankedItem that = (RankedItem) o;

        if(rank != that.rank) {
            return false;
        }
        if(id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if(image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if(name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return !(placeIds != null ? !placeIds.equals(that.placeIds) : that.placeIds != null);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (placeIds != null ? placeIds.hashCode() : 0);
        result = 31 * result + rank;
        return result;
    }
}
