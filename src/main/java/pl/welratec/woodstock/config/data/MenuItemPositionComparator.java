/*
 * Orders menu items by ascending position; the unchecked cast means it only works on lists of
 * MenuItem3, whatever T is declared as.
 */
package pl.welratec.woodstock.config.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.welratec.woodstock.model.MenuItem3;

public final class MenuItemPositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(Integer.valueOf(((MenuItem3) a).getPosition()), Integer.valueOf(((MenuItem3) b).getPosition()));
    }
}
