// Short name of RxJava's Observable (io.reactivex.Observable). Wraps a source ObservableSource so
// that the short operators can return this type; each hands on to the real operator.
package io.b;

import io.b.b.b_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.concurrent.TimeUnit;

public class g_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    protected g_2(ObservableSource<T> source) {
        this.source = source;
    }

    /** Gives a real Observable this short type. */
    public static <T> g_2<T> of(ObservableSource<T> source) {
        return source instanceof g_2 ? (g_2<T>) source : new g_2<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** interval(initialDelay, period, unit). */
    public static g_2<Long> a(long initialDelay, long period, TimeUnit unit) {
        return of(Observable.interval(initialDelay, period, unit));
    }

    /** map(mapper). */
    public <R> g_2<R> a(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** filter(predicate). */
    public g_2<T> a(Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    /** doOnNext(onNext). */
    public g_2<T> a(Consumer<? super T> onNext) {
        return of(doOnNext(onNext));
    }

    /** switchMap(mapper): each item switches to the source it maps to, dropping the previous one. */
    public <R> g_2<R> b(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(switchMap(mapper));
    }

    /** startWith(item). */
    public g_2<T> b(T item) {
        return of(startWith(item));
    }

    /** startWith(other): all of other's items first, then this source's. */
    public g_2<T> b(ObservableSource<? extends T> other) {
        return of(startWith(other));
    }

    /** doOnSubscribe(onSubscribe). */
    public g_2<T> b(final Consumer<? super b_2> onSubscribe) {
        return of(doOnSubscribe(d -> onSubscribe.accept(b_2.of(d))));
    }

    /** subscribeOn(scheduler). */
    public g_2<T> b(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler). */
    public g_2<T> a(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(). */
    public b_2 c() {
        return b_2.of(subscribe());
    }

    /** subscribe(onNext). */
    public b_2 c(Consumer<? super T> onNext) {
        return b_2.of(subscribe(onNext));
    }

    /** subscribe(onNext, onError). */
    public b_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return b_2.of(subscribe(onNext, onError));
    }
}
