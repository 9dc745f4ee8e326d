/*
 * Value holder that pairs a place id with a list of genre ids; equality, hash code and text form
 * are all built from both fields.
 */
package pl.welratec.woodstock.deeplevel.genrefilter.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EntertainmentPresentation {
    
    private final String placeId;
    
    private final List<String> genresIds;
    
    /**
     * Both arguments must be non-null. The list reference is stored as given, so later changes to
     * that list change this object's equality and hash.
     */
    public EntertainmentPresentation(String placeId, List<String> genresIds) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(genresIds, "genresIds");
        this.placeId = placeId;
        this.genresIds = genresIds;
    }
    
    public final String getPlaceId() {
        return this.placeId;
    }
    
    public final List<String> getGenresIds() {
        return this.genresIds;
    }
    
    /**
     * Two instances are equal when their place ids match and their lists are equal element by
     * element, in order, as List.equals requires.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EntertainmentPresentation) {
                EntertainmentPresentation entertainmentPresentation = (EntertainmentPresentation) other;
                if (Intrinsics.areEqual(this.placeId, entertainmentPresentation.placeId) && Intrinsics.areEqual(this.genresIds, entertainmentPresentation.genresIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Computes placeId.hashCode() * 31 + genresIds.hashCode() over the same two fields as
        // equals, so equal instances hash alike.
        int hashCode = 0;
        String placeId = this.placeId;
        int hashCode2 = (placeId != null ? placeId.hashCode() : 0) * 31;
        List list = this.genresIds;
        if (list != null) {
            hashCode = list.hashCode();
        }
        return hashCode2 + hashCode;
    }
    
    @Override
    public String toString() {
        return "EntertainmentPresentation(placeId=" + this.placeId + ", genresIds=" + this.genresIds + ")";
    }
}
