/*
 * Holds one stage for the filter: id, name, optional image, sort position, background colour text
 * and a mutable selected flag. Like GenrePresentation, instances sort by position and then by
 * name, and copy and copyWithDefaults build altered copies. equals and hashCode span all six
 * fields. image is the only reference field not checked for null, and both equals and hashCode
 * accept a null image.
 */
package pl.welratec.woodstock.deeplevel.genrefilter.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StagePresentation implements Comparable {
    
    /**
     * Companion has no members; it is a single shared static instance.
     */
    public static final Companion Companion = new Companion(null);
    
    private final String id;
    
    private final String name;
    
    private final String image;
    
    private final int position;
    
    private final String backgroundColor;
    /**
     * The only field that can change after construction; it takes part in equals and hashCode.
     */
    private boolean selected;
    
    /**
     * id, name and backgroundColor are checked for null, but image may be null.
     */
    public StagePresentation(String id, String name, String image, int position,
                             String backgroundColor, boolean selected) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(backgroundColor, "backgroundColor");
        this.id = id;
        this.name = name;
        this.image = image;
        this.position = position;
        this.backgroundColor = backgroundColor;
        this.selected = selected;
    }
    
    /**
     * If bit 32 of mask is set, selected was omitted and defaults to false. The other bits and the
     * marker do not affect the result.
     */
    public StagePresentation(String id, String name, String image, int position, String backgroundColor,
                             boolean selected, int mask, DefaultConstructorMarker marker) {
        this(id, name, image, position, backgroundColor, (mask & 32) != 0 ? false : selected);
    }
    
    /**
     * Each set bit keeps that field from stagePresentation: 1 id, 2 name, 4 image, 8 position, 16
     * backgroundColor, 32 selected. For example, mask 48 keeps the old colour and selection and
     * takes id, name, image and position from the arguments.
     */
    public static StagePresentation copyWithDefaults(StagePresentation stagePresentation, String id, String name, String image, int position, String backgroundColor, boolean selected, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = stagePresentation.id;
        }
        if ((mask & 2) != 0) {
            name = stagePresentation.name;
        }
        if ((mask & 4) != 0) {
            image = stagePresentation.image;
        }
        if ((mask & 8) != 0) {
            position = stagePresentation.position;
        }
        if ((mask & 16) != 0) {
            backgroundColor = stagePresentation.backgroundColor;
        }
        if ((mask & 32) != 0) {
            selected = stagePresentation.selected;
        }
        return stagePresentation.copy(id, name, image, position, backgroundColor, selected);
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
    
    public final String getBackgroundColor() {
        return this.backgroundColor;
    }
    
    public final boolean isSelected() {
        return this.selected;
    }
    
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    /**
     * The lower position sorts first. On a tie, names are compared with case-sensitive
     * String.compareTo, so Main sorts before annex because uppercase letters come before lowercase
     * ones.
     */
    public int compareByPositionAndName(StagePresentation other) {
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

    public final StagePresentation copy(String id, String name, String image, int position,
                                        String backgroundColor, boolean selected) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(backgroundColor, "backgroundColor");
        return new StagePresentation(id, name, image, position, backgroundColor, selected);
    }

    @Override
    public int compareTo(Object o) {
        // Comparing against an object of another class fails with ClassCastException at this cast.
        return compareByPositionAndName((StagePresentation)o);
    }

    /**
     * Equal only when id, name, image, position, backgroundColor and selected all match; areEqual
     * lets two null images count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StagePresentation) {
            StagePresentation stagePresentation = (StagePresentation) obj;
            if (Intrinsics.areEqual(this.id, stagePresentation.id) && Intrinsics.areEqual(this.name, stagePresentation.name) && Intrinsics.areEqual(this.image, stagePresentation.image)) {
                boolean same = this.position == stagePresentation.position;
                if (same && Intrinsics.areEqual(this.backgroundColor, stagePresentation.backgroundColor)) {
                    same = this.selected == stagePresentation.selected;
                    if (same) {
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
        // Follows the same field order as equals in a 31-multiplier chain. A null image
        // contributes 0, and selected adds 1 or 0 at the end.
        int selectedHash = 0;
        String text = this.id;
        int hashCode = (text != null ? text.hashCode() : 0) * 31;
        text = this.name;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.image;
        int hashCode2 = (((hashCode + (text != null ? text.hashCode() : 0)) * 31) + this.position) * 31;
        text = this.backgroundColor;
        hashCode2 = (hashCode2 + (text != null ? text.hashCode() : 0)) * 31;
        if (this.selected) {
            selectedHash = 1;
        }
        return hashCode2 + selectedHash;
    }
    
    @Override
    public String toString() {
        return "StagePresentation(id=" + this.id + ", name=" + this.name + ", image=" + this.image + ", position=" + this.position + ", backgroundColor=" + this.backgroundColor + ", selected=" + this.selected + ")";
    }
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
