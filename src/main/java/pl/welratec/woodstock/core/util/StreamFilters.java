package pl.welratec.woodstock.core.util;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import java.util.HashSet;
import java.util.Set;

/**
 * Predicates for Stream.filter.
 */
public final class StreamFilters {

    private StreamFilters() {
    }

    /**
     * Keeps the first element of each key. The predicate remembers the keys it has seen, so use a
     * new one for every stream.
     */
    public static <T, K> Predicate<T> distinctBy(final Function<? super T, ? extends K> key) {
        final Set<K> seen = new HashSet<K>();
        return new Predicate<T>() {
            @Override
            public boolean test(T value) {
                // Set.add returns false for a key already seen, so later elements with that key
                // are dropped; a null key also counts once.
                return seen.add(key.apply(value));
            }
        };
    }
}
