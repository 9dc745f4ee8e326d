package pl.welratec.woodstock.core.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.welratec.woodstock.model.ArtistPresentation;

/**
 * Search over artists: a case-insensitive substring of the name, place or a genre.
 */
public final class SearchFilter {

    private SearchFilter() {
    }

    /**
     * An empty query returns the list itself; otherwise a new list of the matching artists.
     */
    public static List<ArtistPresentation> filter(List<ArtistPresentation> artists, String query) {
        if (query == null || query.isEmpty()) {
            // A null query acts like an empty one; the same list instance comes back, so changes
            // to it reach the caller's list.
            return artists;
        }
        // Lowercased once with the same locale that contains uses for the text, so both sides fold
        // alike.
        String lower = query.toLowerCase(Locale.getDefault());
        List<ArtistPresentation> result = new ArrayList<>();
        for (ArtistPresentation artist : artists) {
            if (matches(artist, lower)) {
                result.add(artist);
            }
        }
        return result;
    }

    private static boolean matches(ArtistPresentation artist, String query) {
        if (contains(artist.getName(), query) || contains(artist.getPlace(), query)) {
            return true;
        }
        // A null genre list or a null name, place or genre simply does not match.
        if (artist.getGenres() != null) {
            for (String genre : artist.getGenres()) {
                if (contains(genre, query)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }
}
