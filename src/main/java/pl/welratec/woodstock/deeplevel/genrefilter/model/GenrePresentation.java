/*
 * Holds one genre shown in the filter: id, display name, image reference, sort position and a
 * mutable selected flag. Instances sort by position and then by name. copy and copyWithDefaults
 * build new instances with some fields replaced, and equals and hashCode cover all five fields.
 */
package pl.welratec.woodstock.deeplevel.genrefilter.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GenrePresentation implements Comparable {
    
    private final String id;
    
    private final String name;
    
    private final String image;
    
    private final int position;
    /**
     * The only field that can change after construction; GenreAdapter's click handler flips it.
     */
    private boolean selected;
    
    public GenrePresentation(String id, String name, String image, int position,
                             boolean selected) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.id = id;
        this.name = name;
        this.image = image;
        this.position = position;
        this.selected = selected;
    }
    
    /**
     * If bit 16 of mask is set, selected was not supplied and defaults to false. The other bits
     * and the marker do not affect the result.
     */
    public GenrePresentation(String id, String name, String image, int position, boolean selected, int mask,
                             DefaultConstructorMarker marker) {
        this(id, name, image, position, (mask & 16) != 0 ? false : selected);
    }
    
    /**
     * Each set bit keeps that field from genrePresentation instead of the argument: 1 id, 2 name,
     * 4 image, 8 position, 16 selected. For example, mask 3 keeps the old id and name and takes
     * image, position and selected from the arguments.
     */
    public static GenrePresentation copyWithDefaults(GenrePresentation genrePresentation, String id, String name, String image, int position, boolean selected, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = genrePresentation.id;
        }
        if ((mask & 2) != 0) {
            name = genrePresentation.name;
        }
        if ((mask & 4) != 0) {
            image = genrePresentation.image;
        }
        if ((mask & 8) != 0) {
            position = genrePresentation.position;
        }
        if ((mask & 16) != 0) {
            selected = genrePresentation.selected;
        }
        return genrePresentation.copy(id, name, image, position, selected);
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final String getImage() {
        return this.image;
    }
    
    public final boolean isSelected() {
        return this.selected;
    }
    
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    /**
     * Orders by position ascending, then by name using case-sensitive String.compareTo. For
     * example, positions 2 and 5 give -1, while two genres at position 3 named Jazz and Blues give
     * a positive result, so Blues comes first.
     */
    public int compareByPositionAndName(GenrePresentation other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        int ownPosition = this.position;
        int otherPosition = other.position;
        if (ownPosition < otherPosition) {
            return -1;
        }
        if (ownPosition > otherPosition) {
            return 1;
        }
        return this.name.compareTo(other.name);
    }
    
    public final GenrePresentation copy(String id, String name, String image, int position, boolean selected) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(image, "image");
        return new GenrePresentation(id, name, image, position, selected);
    }

    @Override
    public int compareTo(Object o) {
        // Comparing with anything that is not a GenrePresentation throws ClassCastException at
        // this cast.
        return compareByPositionAndName((GenrePresentation)o);
    }

    /**
     * All five fields take part, selected included, so two copies of the same genre stop being
     * equal once one of them is toggled.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GenrePresentation) {
            GenrePresentation genrePresentation = (GenrePresentation) obj;
            if (Intrinsics.areEqual(this.id, genrePresentation.id) && Intrinsics.areEqual(this.name, genrePresentation.name) && Intrinsics.areEqual(this.image, genrePresentation.image)) {
                boolean samePosition = this.position == genrePresentation.position;
                if (samePosition) {
                    boolean sameSelected = this.selected == genrePresentation.selected;
                    if (sameSelected) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over id, name, image and position, and selected adds 1 or 0
        // at the end. Because selected is included, toggling it changes the hash value.
        int selectedHash = 0;
        String id = this.id;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String image = this.image;
        int hashCode3 = (((hashCode2 + (image != null ? image.hashCode() : 0)) * 31) + this.position) * 31;
        boolean selected = this.selected;
        if (selected) {
            selectedHash = 1;
        }
        return hashCode3 + selectedHash;
    }
    
    @Override
    public String toString() {
        return "GenrePresentation(id=" + this.id + ", name=" + this.name + ", image=" + this.image + ", position=" + this.position + ", selected=" + this.selected + ")";
    }
}
