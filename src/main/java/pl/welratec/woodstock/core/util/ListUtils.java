package pl.welratec.woodstock.core.util;

import java.util.List;

/**
 * List checks for presenters that redraw only on changed data.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * Order-sensitive, as CollectionUtils.listsEqual: a reordered list counts as changed.
     */
    public static boolean sameItems(List<?> first, List<?> second) {
        // Two null lists count as the same; null and an empty list do not.
        return CollectionUtils.listsEqual(first, second);
    }
}
