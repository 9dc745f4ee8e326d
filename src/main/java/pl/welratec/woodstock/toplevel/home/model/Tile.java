/*
 * A home tile that points at another item through a reference type and id, and carries an image
 * and a position. Tiles sort by position alone. Equality and hashing need all five fields to
 * match.
 */
package pl.welratec.woodstock.toplevel.home.model;

public class Tile implements Comparable {

    private String id;
    private String image;
    private String referenceType;
    private String referenceId;
    private int position;

    public Tile(String id, String image, String referenceType, String referenceId, int position) {
        this.id = id;
        this.image = image;
        this.referenceType = referenceType;
        this.referenceId = referenceId;
        this.position = position;
    }

    /**
     * Returns 0 for equal positions with no tie-break. Two tiles can therefore compare as 0 while
     * equals returns false, and under a stable sort they keep their input order.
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

    public String getImage() {
        // Only the image is defaulted to ""; getReferenceType and getReferenceId may return null,
        // and openPoster passes them on as they are.
        return image == null ? "" : image;
    }

    public String getReferenceType() {
        return referenceType;
    }

    @Override
    public int compareTo(Object o) {
        // Casts unchecked, so any argument that is not a Tile throws ClassCastException.
        return compareByPosition((Tile) o);
    }

    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tile tile = (Tile) o;

        // The int position is checked first. After that, each string field matches only an equal
        // string, and a null matches only null.
        if (position != tile.position) return false;
        if (id != null ? !id.equals(tile.id) : tile.id != null) return false;
        if (image != null ? !image.equals(tile.image) : tile.image != null) return false;
        if (referenceType != null ? !referenceType.equals(tile.referenceType) : tile.referenceType != null) return false;
        return referenceId != null ? referenceId.equals(tile.referenceId) : tile.referenceId == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals, so equal tiles hash alike and differing
        // positions usually change the hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (referenceType != null ? referenceType.hashCode() : 0);
        result = 31 * result + (referenceId != null ? referenceId.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }
}
