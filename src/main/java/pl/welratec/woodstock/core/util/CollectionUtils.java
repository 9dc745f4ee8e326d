package pl.welratec.woodstock.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List comparisons for equals methods and for presenters that skip unchanged updates. Two null
 * lists are equal; a null list never equals a non-null one.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Order-sensitive: same size and equal elements at each index.
     */
    public static boolean listsEqual(List<?> first, List<?> second) {
        if (first == second) return true;
        if (first == null || second == null) return false;
        if (first.size() != second.size()) return false;
        for (int i = 0; i < first.size(); i++) {
            Object one = first.get(i);
            Object other = second.get(i);
            // A null element equals only another null at the same index.
            if (one == null ? other != null : !one.equals(other)) return false;
        }
        return true;
    }

    /**
     * Order-free: the same elements the same number of times, in any order.
     */
    public static boolean sameElements(List<?> first, List<?> second) {
        if (first == second) return true;
        if (first == null || second == null) return false;
        if (first.size() != second.size()) return false;
        // Works on a copy so that second is left unchanged. remove takes out one occurrence per
        // item, so duplicates count: [a, a, b] against [a, b, b] fails on the second a.
        List<Object> rest = new ArrayList<Object>(second);
        for (Object item : first) {
            if (!rest.remove(item)) return false;
        }
        return true;
    }

    /**
     * Order-sensitive, exactly as listsEqual.
     */
    public static boolean isEqual(List<?> first, List<?> second) {
        return listsEqual(first, second);
    }

    /**
     * Order-sensitive, exactly as listsEqual.
     */
    public static boolean isSameContent(List<?> first, List<?> second) {
        return listsEqual(first, second);
    }

    /**
     * Order-sensitive, exactly as listsEqual.
     */
    public static boolean areEqual(List<?> first, List<?> second) {
        return listsEqual(first, second);
    }
}
