// Short name of RxJava's Predicate (io.reactivex.functions.Predicate): a(t) is test(t).
package io.b.d;

import io.reactivex.functions.Predicate;

public interface j<T> extends Predicate<T> {
    boolean a(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return a(t);
    }
}
