// Short name of RxJava's SingleEmitter (io.reactivex.SingleEmitter): a(t) is onSuccess(t),
// a(error) is onError(error), a(cancellable) is setCancellable(cancellable).
package io.b;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface n<T> extends SingleEmitter<T> {
    default void a(T t) {
        onSuccess(t);
    }

    default void a(Throwable error) {
        onError(error);
    }

    default void a(Cancellable c) {
        setCancellable(c);
    }

    /** Gives a real SingleEmitter this short type. */
    static <T> n<T> of(final SingleEmitter<T> e) {
        return new n<T>() {
            @Override
            public void onSuccess(T t) {
                e.onSuccess(t);
            }

            @Override
            public void onError(Throwable t) {
                e.onError(t);
            }

            @Override
            public void setDisposable(Disposable d) {
                e.setDisposable(d);
            }

            @Override
            public void setCancellable(Cancellable c) {
                e.setCancellable(c);
            }

            @Override
            public boolean isDisposed() {
                return e.isDisposed();
            }

            @Override
            public boolean tryOnError(Throwable t) {
                return e.tryOnError(t);
            }
        };
    }
}
