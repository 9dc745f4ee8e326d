// Short name of RxJava's PublishSubject (io.reactivex.subjects.PublishSubject, a final class, so
// this hands on to one): d() is create(), a_(t) is onNext(t).
package io.b.i;

import io.b.g_2;
import io.b.k;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class b_2<T> extends g_2<T> implements k<T> {
    private final PublishSubject<T> real;

    private b_2(PublishSubject<T> real) {
        super(real);
        this.real = real;
    }

    public static <T> b_2<T> d() {
        return new b_2<>(PublishSubject.<T>create());
    }

    @Override
    public void onSubscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        real.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        real.onError(e);
    }

    @Override
    public void onComplete() {
        real.onComplete();
    }
}
