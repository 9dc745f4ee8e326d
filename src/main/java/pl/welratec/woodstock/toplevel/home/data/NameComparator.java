/*
 * Orders items by name after casting each one to Resource; compareValues places a null name before
 * any non-null name.
 */
package pl.welratec.woodstock.toplevel.home.data;

import java.util.Comparator;

import pl.welratec.woodstock.model.Resource;
import kotlin.comparisons.ComparisonsKt;

public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        Comparable first = ((Resource)a).getName();
        Comparable second = ((Resource)b).getName();
        return ComparisonsKt.compareValues(first, second);
    }
}
