package com.a.a.a;

import com.annimon.stream.function.Predicate;

/** Short name of annimon stream's Predicate (com.annimon.stream.function.Predicate); a is test. */
public interface g<T> extends Predicate<T> {
    boolean a(T value);

    @Override
    default boolean test(T value) {
        return a(value);
    }
}
