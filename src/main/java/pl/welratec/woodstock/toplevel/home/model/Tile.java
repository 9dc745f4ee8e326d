package pl.welratec.woodstock.toplevel.home.model;

/**
 * Tiles sort only by position; unlike Section and PlacePresentation there is no tie-breaker.
 */
public class Tile implements Comparable {

    private String id;
    private String title;
    private String link;
    private String imageUrl;
    private int position;

    public Tile(String id, String title, String link, String imageUrl, int position) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    /**
     * Returns 0 for any two tiles at the same position, so their order after sorting depends on
     * the sort's stability. For example, positions 2 and 2 give 0 even when the ids differ.
     */
    public int compareByPosition(Tile o) {
        if (position < o.position) {
            return -1;
        } else if (position > o.position) {
            return 1;
        } else {
            return 0;
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        // Only the title is defaulted to ""; getLink and getImageUrl may return null, and
        // openSeller passes them on as they are.
        return title == null ? "" : title;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int compareTo(Object o) {
        return compareByPosition((Tile) o);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Equality covers all five fields, while compareTo sees only position, so a sorted set would
     * merge distinct tiles that share a position.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tile tile = (Tile) o;

        if (position != tile.position) return false;
        if (id != null ? !id.equals(tile.id) : tile.id != null) return false;
        if (title != null ? !title.equals(tile.title) : tile.title != null) return false;
        if (link != null ? !link.equals(tile.link) : tile.link != null) return false;
        return imageUrl != null ? imageUrl.equals(tile.imageUrl) : tile.imageUrl == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }
}
