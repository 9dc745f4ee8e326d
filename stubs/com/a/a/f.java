package com.a.a;

import com.annimon.stream.Collector;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IndexedConsumer;
import com.annimon.stream.function.Predicate;
import java.util.List;

/**
 * Short name of annimon stream's Stream (com.annimon.stream.Stream). The real class cannot be
 * extended, so this one holds a real Stream and hands each call on to it. Parameters take the
 * real function types, so the short ones (com.a.a.a.e, com.a.a.a.g) fit them as well.
 */
public final class f<T> {
    private final Stream<T> stream;

    private f(Stream<T> stream) {
        this.stream = stream;
    }

    /** of(iterable) */
    public static <T> f<T> a(Iterable<? extends T> iterable) {
        return new f<>(Stream.of(iterable));
    }

    /** of(elements...) */
    @SafeVarargs
    public static <T> f<T> a(T... elements) {
        return new f<>(Stream.of(elements));
    }

    /** concat(first, second) */
    public static <T> f<T> a(f<? extends T> first, f<? extends T> second) {
        return new f<>(Stream.<T>concat(first.stream, second.stream));
    }

    /** map(mapper) */
    public <R> f<R> a(Function<? super T, ? extends R> mapper) {
        return new f<R>(stream.map(mapper));
    }

    /** filter(predicate) */
    public f<T> a(Predicate<? super T> predicate) {
        return new f<>(stream.filter(predicate));
    }

    /** limit(maxSize) */
    public f<T> a(long maxSize) {
        return new f<>(stream.limit(maxSize));
    }

    /** collect(collector) */
    public <R, A> R a(Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }

    /** forEach(action) */
    public void a(Consumer<? super T> action) {
        stream.forEach(action);
    }

    /** forEachIndexed(action) */
    public void a(IndexedConsumer<? super T> action) {
        stream.forEachIndexed(action);
    }

    /** flatMap(mapper) */
    public <R> f<R> b(Function<? super T, ? extends f<? extends R>> mapper) {
        return new f<R>(stream.flatMap(value -> {
            f<? extends R> inner = mapper.apply(value);
            return inner.stream;
        }));
    }

    /** distinct() */
    public f<T> c() {
        return new f<>(stream.distinct());
    }

    /** sortBy(keyExtractor) */
    public <R extends Comparable<? super R>> f<T> c(Function<? super T, ? extends R> keyExtractor) {
        return new f<>(stream.sortBy(keyExtractor));
    }

    /** sorted() */
    public f<T> d() {
        return new f<>(stream.sorted());
    }

    /** toList() */
    public List<T> e() {
        return stream.toList();
    }

    /** findFirst() */
    public com.a.a.g<T> f() {
        return new com.a.a.g<>(stream.findFirst());
    }
}
