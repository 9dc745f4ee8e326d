package com.a.a.a;

import com.annimon.stream.function.Function;

/** Short name of annimon stream's Function (com.annimon.stream.function.Function); a is apply. */
public interface e<T, R> extends Function<T, R> {
    R a(T value);

    @Override
    default R apply(T value) {
        return a(value);
    }
}
