// Short name of RxJava's Single (io.reactivex.Single). Wraps a source SingleSource so that the
// short operators can return this type; each hands on to the real operator.
package io.b;

import io.b.b.b_2;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class m<T> extends Single<T> {
    private final SingleSource<T> source;

    protected m(SingleSource<T> source) {
        this.source = source;
    }

    /** Gives a real Single this short type. */
    public static <T> m<T> of(SingleSource<T> source) {
        return source instanceof m ? (m<T>) source : new m<>(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** create(source). */
    public static <T> m<T> a(p<T> source) {
        return of(Single.create(source));
    }

    /** zip(s1, s2, zipper): waits for both values. */
    public static <T1, T2, R> m<R> a(SingleSource<? extends T1> s1, SingleSource<? extends T2> s2,
            BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return of(Single.zip(s1, s2, zipper));
    }

    /** map(mapper). */
    public <R> m<R> a(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** doOnSuccess(onSuccess). */
    public m<T> a(Consumer<? super T> onSuccess) {
        return of(doOnSuccess(onSuccess));
    }

    /** doOnError(onError). */
    public m<T> b(Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** subscribeOn(scheduler). */
    public m<T> b(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler). */
    public m<T> a(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(onSuccess, onError). */
    public b_2 a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return b_2.of(subscribe(onSuccess, onError));
    }
}
