/*
 * A home section with a title, description, icon and position. Sections sort by position and then
 * by description, and equality covers all four fields. The description and icon getters turn null
 * into an empty string, while the title is returned as stored.
 */
package pl.welratec.woodstock.toplevel.home.model;

public class Section implements Comparable {

    private String title;
    private String description;
    private String icon;
    private int position;

    public Section(String title, String description, String icon, int position) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.position = position;
    }

    /**
     * When positions are equal the description decides, so that branch needs a non-null
     * description on this object, although getDescription would report a null one as empty.
     */
    public int compareByPosition(Section o) {
        if (position < o.position) {
            return -1;
        } else if (position > o.position) {
            return 1;
        } else {
            return description.compareTo(o.description);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    @Override
    public int compareTo(Object o) {
        // Casts unchecked, so any argument that is not a Section throws ClassCastException.
        return compareByPosition((Section) o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Section section = (Section) o;

        if (position != section.position) return false;
        // Each string field matches only an equal string, and a null matches only null.
        if (title != null ? !title.equals(section.title) : section.title != null) return false;
        if (description != null ? !description.equals(section.description) : section.description != null)
            return false;
        return icon != null ? icon.equals(section.icon) : section.icon == null;

    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal sections share a hash.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }
}
