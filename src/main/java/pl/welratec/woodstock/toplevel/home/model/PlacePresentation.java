/*
 * A value type for one place. It has required id, name and image, an optional background colour,
 * and a position that orders places with the name breaking ties. Equality and hashing cover all
 * five fields, and the text form lists them in declaration order.
 */
package pl.welratec.woodstock.toplevel.home.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * id, name and image are checked by Intrinsics.checkParameterIsNotNull in the constructor, so later
 * code treats them as present; backgroundColor may stay null.
 */
public final class PlacePresentation implements Comparable {

    @NotNull
    private final String id;

    @NotNull
    private final String name;

    @NotNull
    private final String image;

    /**
     * Primary sort key; lower values come first, and nothing limits the range.
     */
    private final int position;

    @Nullable
    private final String backgroundColor;

    public PlacePresentation(@NotNull String id,
                             @NotNull String name,
                             @NotNull String image,
                             int position,
                             @Nullable String backgroundColor) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(image, "image");

        this.id = id;
        this.name = name;
        this.image = image;
        this.position = position;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Position decides first, then name by String natural order. Positions 2 and 5 give -1, and
     * equal positions with names "A" and "B" give a negative result. A null argument throws
     * through the Intrinsics check.
     */
    public int compareByPosition(PlacePresentation o) {
        Intrinsics.checkParameterIsNotNull(o, "o");

        if (position < o.position) {
            return -1;
        } else if (position > o.position) {
            return 1;
        } else {
            return name.compareTo(o.name);
        }
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getImage() {
        return image;
    }

    /**
     * Casts unchecked, so any argument that is not a PlacePresentation throws ClassCastException.
     */
    public int compareTo(Object o) {
        return compareByPosition((PlacePresentation) o);
    }

    @Nullable
    public final String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof PlacePresentation) {
            PlacePresentation p = (PlacePresentation) other;
            // Intrinsics.areEqual treats two nulls as equal, so two places that both lack a
            // background colour can still be equal.
            return Intrinsics.areEqual(id, (Object) p.id) &&
                    Intrinsics.areEqual(name, (Object) p.name) &&
                    Intrinsics.areEqual(image, (Object) p.image) &&
                    position == p.position &&
                    Intrinsics.areEqual(backgroundColor, (Object) p.backgroundColor);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, with the 31 multiplier, so equal
        // places always hash alike; a null backgroundColor adds 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A null backgroundColor is printed as the text null.
        return "PlacePresentation(id=" + id + ", name=" + name + ", image=" + image + ", position=" + position + ", backgroundColor=" + backgroundColor + ")";
    }
}
