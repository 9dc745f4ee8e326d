package pl.welratec.woodstock.config.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.welratec.woodstock.model.Section;

/**
 * Orders Sections by position. Any element that is not a Section fails with ClassCastException.
 */
public final class PositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t1, final T t2) {
        final Section section1 = (Section) t1;
        final Comparable comparable = section1.getPosition();
        final Section section2 = (Section) t2;
        return ComparisonsKt.compareValues(comparable, section2.getPosition());
    }
}
