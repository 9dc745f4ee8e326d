/*
 * Value holder for one session of an entertainment, with final fields and with equality and
 * hashing taken over all four values.
 */
package pl.welratec.woodstock.deeplevel.genrefilter.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One entertainment session flattened to the values needed for filtering.
 */
final class EntertainmentPresentationHelper {

    private final String entityId;
    private final String startDate;
    private final String placeId;
    /**
     * Stored as passed and not copied, so changes made by the caller show through getGenreIds and
     * also alter equals and hashCode.
     */
    private final List<String> genreIds;

    /**
     * Each argument must be non-null; a null throws before any field is assigned.
     */
    public EntertainmentPresentationHelper(String id, String startDate, String placeId, List<String> genresIds) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(genresIds, "genresIds");
        this.entityId = id;
        this.startDate = startDate;
        this.placeId = placeId;
        this.genreIds = genresIds;
    }

    public final String getEntityId() {
        return this.entityId;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final List<String> getGenreIds() {
        return this.genreIds;
    }

    /**
     * The same reference is equal at once; otherwise only another helper whose four fields all
     * match is equal, and null or any other type is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EntertainmentPresentationHelper) {
                EntertainmentPresentationHelper that = (EntertainmentPresentationHelper) o;
                if (Intrinsics.areEqual((Object) this.entityId, (Object) that.entityId)
                        && Intrinsics.areEqual((Object) this.startDate, (Object) that.startDate)
                        && Intrinsics.areEqual((Object) this.placeId, (Object) that.placeId)
                        && Intrinsics.areEqual(this.genreIds, that.genreIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Multiplies by 31 between fields: with field hashes a, b, c and d the result is ((a*31 +
     * b)*31 + c)*31 + d, so equal helpers hash alike. The null branches never fire, because the
     * constructor rejects null.
     */
    @Override
    public int hashCode() {
        int result = (this.entityId != null ? this.entityId.hashCode() : 0) * 31;
        result = (result + (this.startDate != null ? this.startDate.hashCode() : 0)) * 31;
        result = (result + (this.placeId != null ? this.placeId.hashCode() : 0)) * 31;
        return result + (this.genreIds != null ? this.genreIds.hashCode() : 0);
    }

    /**
     * The labels id and genresIds follow the constructor parameter names rather than the field
     * names.
     */
    @Override
    public String toString() {
        return "EntertainmentPresentationHelper(id=" + this.entityId + ", startDate=" + this.startDate
                + ", placeId=" + this.placeId + ", genresIds=" + this.genreIds + ")";
    }
}
