// Short name of RxJava's Observer (io.reactivex.Observer): a_(t) is onNext(t), y_() is
// onComplete().
package io.b;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface k<T> extends Observer<T> {
    default void a_(T t) {
        onNext(t);
    }

    default void y_() {
        onComplete();
    }

    /** Gives a real Observer this short type. */
    static <T> k<T> of(final Observer<T> o) {
        if (o instanceof k) {
            return (k<T>) o;
        }
        return new k<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                o.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                o.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                o.onError(e);
            }

            @Override
            public void onComplete() {
                o.onComplete();
            }
        };
    }
}
