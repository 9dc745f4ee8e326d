package com.a.a;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Supplier;

/**
 * Short name of annimon stream's Optional (com.annimon.stream.Optional), as returned by f.f()
 * (findFirst). The real class cannot be extended, so this one holds it and hands on to it.
 */
public final class g<T> {
    private final Optional<T> optional;

    g(Optional<T> optional) {
        this.optional = optional;
    }

    /** get() */
    public T b() {
        return optional.get();
    }

    /** orElse(other) */
    public T b(T other) {
        return optional.orElse(other);
    }

    /** orElseGet(other) */
    public T a(Supplier<? extends T> other) {
        return optional.orElseGet(other);
    }
}
