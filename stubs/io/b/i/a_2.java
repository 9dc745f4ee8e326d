// Short name of RxJava's BehaviorSubject (io.reactivex.subjects.BehaviorSubject, a final class, so
// this hands on to one): d() is create(), e() is hasValue(), a_(t) is onNext(t), a(e) is onError(e).
package io.b.i;

import io.b.g_2;
import io.b.k;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public class a_2<T> extends g_2<T> implements k<T> {
    private final BehaviorSubject<T> real;

    private a_2(BehaviorSubject<T> real) {
        super(real);
        this.real = real;
    }

    public static <T> a_2<T> d() {
        return new a_2<>(BehaviorSubject.<T>create());
    }

    public boolean e() {
        return real.hasValue();
    }

    public void a(Throwable error) {
        onError(error);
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
