/*
 * Holds one artist appearance for a list: entertainment id, place, colour, date, name, image,
 * scheduled session, favourite flag and genre names, all fixed except favourite. Sorting compares
 * names only, while equals and hashCode compare all nine fields. Two entries with the same name
 * therefore sort as equal yet are not equal. Changing the favourite flag changes both equality and
 * the hash code.
 */
package pl.welratec.woodstock.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArtistPresentation implements Comparable {

    /**
     * String.compareTo is case-sensitive and works by UTF-16 code unit, so "Zed" sorts before
     * "abba"; the constructor rejects a null name, so neither side's name is null here.
     */
    public int compareByName(ArtistPresentation other) {
        return this.name.compareTo(other.name);
    }

    /**
     * id, place, name, session and genres must be non-null or the Kotlin check throws at once;
     * backgroundPlaceColor, date and image may be null. The check on entertainmentId reports the
     * parameter as "id".
     */
    public ArtistPresentation(String entertainmentId, String place, String backgroundPlaceColor, String date,
                              String name, String image, ScheduledEvent session, boolean isFavourite,
                              List<String> genres) {
        super();
        Intrinsics.checkParameterIsNotNull(entertainmentId, "id");
        Intrinsics.checkParameterIsNotNull(place, "place");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(session, "session");
        Intrinsics.checkParameterIsNotNull(genres, "genres");
        this.entertainmentId = entertainmentId;
        this.place = place;
        this.backgroundPlaceColor = backgroundPlaceColor;
        this.date = date;
        this.name = name;
        this.image = image;
        this.session = session;
        this.favourite = isFavourite;
        this.genres = genres;
    }

    public final String getEntertainmentId() {
        return entertainmentId;
    }

    public final boolean isFavourite() {
        return favourite;
    }

    /**
     * favourite is the only mutable field, and it feeds equals and hashCode, so flipping it on an
     * instance stored as a key in a hash-based collection leaves that instance under its old hash.
     */
    public final void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public final String getPlace() {
        return this.place;
    }

    public final String getBackgroundPlaceColor() {
        return this.backgroundPlaceColor;
    }

    @Override
    public int compareTo(Object other) {
        return this.compareByName((ArtistPresentation) other);
    }

    public final String getDate() {
        return this.date;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImage() {
        return this.image;
    }

    public final ScheduledEvent getSession() {
        return this.session;
    }

    public final List<String> getGenres() {
        return this.genres;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise every field must match, with
        // Intrinsics.areEqual treating two nulls as equal.
        if (this != other) {
            if (other instanceof ArtistPresentation) {
                ArtistPresentation that = (ArtistPresentation) other;
                if (Intrinsics.areEqual(entertainmentId, that.entertainmentId) && Intrinsics.areEqual(this.place, that.place) && Intrinsics.areEqual(this.backgroundPlaceColor, that.backgroundPlaceColor) && Intrinsics.areEqual(this.date, that.date) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.image, that.image) && Intrinsics.areEqual(this.session, that.session) && this.favourite == that.favourite && Intrinsics.areEqual(this.genres, that.genres)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the nine fields in declaration order with multiplier 31, counting null as 0 and
        // favourite as 1 or 0. Each step adds a field's hash and then multiplies by 31; the last
        // field, genres, is added without a final multiply.
        String text = this.entertainmentId;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.place;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.backgroundPlaceColor;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.date;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.name;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.image;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        ScheduledEvent scheduledEvent = this.session;
        result = (result + (scheduledEvent != null ? scheduledEvent.hashCode() : 0)) * 31;
        result = (result + (this.favourite ? 1 : 0)) * 31;
        List<String> genreList = this.genres;
        return result + (genreList != null ? genreList.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels entertainmentId as "id" and favourite as "isFavourite".
        return "ArtistPresentation(id=" + this.entertainmentId + ", place=" + this.place + ", backgroundPlaceColor=" + this.backgroundPlaceColor + ", date=" + this.date + ", name=" + this.name + ", image=" + this.image + ", session=" + this.session + ", isFavourite=" + this.favourite + ", genres=" + this.genres + ")";
    }

    private final String entertainmentId;
    private final String place;
    private final String backgroundPlaceColor;
    private final String date;
    private final String name;
    private final String image;
    private final ScheduledEvent session;
    private boolean favourite;
    private final List<String> genres;
}
