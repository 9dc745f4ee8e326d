package pl.welratec.woodstock.toplevel.map.overlay;

import java.util.List;

/**
 * Ordered by rank ascending, ties broken by id, so two items with the same rank and id compare as
 * equal even when key, label or tags differ.
 */
public class RankedItem implements Comparable {
    private String key;
    private String label;
    private String id;
    private List<String> tags;
    private int rank;

    public RankedItem() {
    }

    public RankedItem(String key, String label, String id, List<String> tags, int rank) {
        this.key = key;
        this.label = label;
        this.id = id;
        this.tags = tags;
        this.rank = rank;
    }

    public int compareRank(RankedItem other) {
        if(rank < other.rank) {
            return -1;
        }
        if(rank > other.rank) {
            return 1;
        }
        // Throws NullPointerException when this id is null; the tie-break assumes ids are set
        // whenever ranks are equal.
        return this.id.compareTo(other.id);
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public List<String> getTags() {
        return tags;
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
        if(key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }
        if(label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        if(id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        return !(tags != null ? !tags.equals(that.tags) : that.tags != null);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + rank;
        return result;
    }
}
