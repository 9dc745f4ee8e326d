// Short name of RxJava's Function (io.reactivex.functions.Function): a(t) is apply(t).
package io.b.d;

import io.reactivex.functions.Function;

public interface f<T, R> extends Function<T, R> {
    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return a(t);
    }
}
