// Short name of RxJava's SingleOnSubscribe (io.reactivex.SingleOnSubscribe): a(emitter) is
// subscribe(emitter).
package io.b;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public interface p<T> extends SingleOnSubscribe<T> {
    void a(n<T> emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Exception {
        a(emitter instanceof n ? (n<T>) emitter : n.of(emitter));
    }
}
