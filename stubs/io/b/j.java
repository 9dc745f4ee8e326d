// Short name of RxJava's ObservableSource (io.reactivex.ObservableSource): a(observer) is
// subscribe(observer).
package io.b;

import io.reactivex.Observer;
import io.reactivex.ObservableSource;

public interface j<T> extends ObservableSource<T> {
    void a(k<? super T> observer);

    @Override
    default void subscribe(Observer<? super T> observer) {
        a(k.of(observer));
    }
}
