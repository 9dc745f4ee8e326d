// Short name of RxJava's Consumer (io.reactivex.functions.Consumer): a(t) is accept(t).
package io.b.d;

import io.reactivex.functions.Consumer;

public interface e<T> extends Consumer<T> {
    void a(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        a(t);
    }
}
