// Short name of RxJava's Cancellable (io.reactivex.functions.Cancellable): a() is cancel().
package io.b.d;

import io.reactivex.functions.Cancellable;

public interface d_2 extends Cancellable {
    void a() throws Exception;

    @Override
    default void cancel() throws Exception {
        a();
    }
}
