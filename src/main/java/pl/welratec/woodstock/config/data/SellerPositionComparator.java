/*
 * Orders sellers by ascending position; it casts each argument to Seller, so any other element
 * type throws ClassCastException.
 */
package pl.welratec.woodstock.config.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.welratec.woodstock.db.entity.Seller;

public final class SellerPositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(Integer.valueOf(((Seller) a).getPosition()), Integer.valueOf(((Seller) b).getPosition()));
    }
}
