// Short name of RxJava's FlowableEmitter (io.reactivex.FlowableEmitter): a(t) is onNext(t),
// a(cancellable) is setCancellable(cancellable).
package io.b;

import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface d_2<T> extends FlowableEmitter<T> {
    default void a(T t) {
        onNext(t);
    }

    default void a(Cancellable c) {
        setCancellable(c);
    }

    /** Gives a real FlowableEmitter this short type. */
    static <T> d_2<T> of(final FlowableEmitter<T> e) {
        return new d_2<T>() {
            @Override
            public void onNext(T t) {
                e.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                e.onError(t);
            }

            @Override
            public void onComplete() {
                e.onComplete();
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
            public long requested() {
                return e.requested();
            }

            @Override
            public boolean isCancelled() {
                return e.isCancelled();
            }

            @Override
            public FlowableEmitter<T> serialize() {
                return e.serialize();
            }

            @Override
            public boolean tryOnError(Throwable t) {
                return e.tryOnError(t);
            }
        };
    }
}
