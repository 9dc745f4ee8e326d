/*
 * Orders posters by ascending position; it casts each argument to Poster, so any other element
 * type throws ClassCastException.
 */
package pl.welratec.woodstock.config.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.welratec.woodstock.model.Poster;

public final class PosterPositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(Integer.valueOf(((Poster) a).getPosition()), Integer.valueOf(((Poster) b).getPosition()));
    }
}
