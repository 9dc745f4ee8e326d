// Short name of RxJava's FlowableOnSubscribe (io.reactivex.FlowableOnSubscribe): a(emitter) is
// subscribe(emitter).
package io.b;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public interface e_2<T> extends FlowableOnSubscribe<T> {
    void a(d_2<T> emitter) throws Exception;

    @Override
    default void subscribe(FlowableEmitter<T> emitter) throws Exception {
        a(emitter instanceof d_2 ? (d_2<T>) emitter : d_2.of(emitter));
    }
}
