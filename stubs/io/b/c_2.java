// Short name of RxJava's Flowable (io.reactivex.Flowable). Wraps a source Publisher so that the
// short operators can return this type; each hands on to the real operator.
package io.b;

import io.b.b.b_2;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Predicate;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class c_2<T> extends Flowable<T> {
    private final Publisher<T> source;

    protected c_2(Publisher<T> source) {
        this.source = source;
    }

    /** Gives a real Flowable this short type. */
    public static <T> c_2<T> of(Publisher<T> source) {
        return source instanceof c_2 ? (c_2<T>) source : new c_2<>(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** create(source, mode). */
    public static <T> c_2<T> a(e_2<T> source, BackpressureStrategy mode) {
        return of(Flowable.create(source, mode));
    }

    /** fromIterable(items). */
    public static <T> c_2<T> a(Iterable<? extends T> items) {
        return of(Flowable.fromIterable(items));
    }

    /** combineLatest of two. */
    public static <T1, T2, R> c_2<R> a(Publisher<? extends T1> s1, Publisher<? extends T2> s2,
            BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return of(Flowable.combineLatest(s1, s2, combiner));
    }

    /** combineLatest of four. */
    public static <T1, T2, T3, T4, R> c_2<R> a(Publisher<? extends T1> s1, Publisher<? extends T2> s2,
            Publisher<? extends T3> s3, Publisher<? extends T4> s4,
            Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> combiner) {
        return of(Flowable.combineLatest(s1, s2, s3, s4, combiner));
    }

    /** combineLatest of five. */
    public static <T1, T2, T3, T4, T5, R> c_2<R> a(Publisher<? extends T1> s1, Publisher<? extends T2> s2,
            Publisher<? extends T3> s3, Publisher<? extends T4> s4, Publisher<? extends T5> s5,
            Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> combiner) {
        return of(Flowable.combineLatest(s1, s2, s3, s4, s5, combiner));
    }

    /** map(mapper). */
    public <R> c_2<R> b(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** flatMap(mapper). */
    public <R> c_2<R> a(Function<? super T, ? extends Publisher<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** filter(predicate). */
    public c_2<T> a(Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    /** doOnNext(onNext). */
    public c_2<T> a(Consumer<? super T> onNext) {
        return of(doOnNext(onNext));
    }

    /** first(defaultItem): the first item, or defaultItem when none comes before completion. */
    public m<T> a(T defaultItem) {
        return m.of(first(defaultItem));
    }

    /** firstOrError(). */
    public m<T> c() {
        return m.of(firstOrError());
    }

    /** toObservable(). */
    public g_2<T> d() {
        return g_2.of(toObservable());
    }

    /** subscribeOn(scheduler). */
    public c_2<T> b(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler). */
    public c_2<T> a(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(onNext). */
    public b_2 b(Consumer<? super T> onNext) {
        return b_2.of(subscribe(onNext));
    }

    /** subscribe(onNext, onError). */
    public b_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return b_2.of(subscribe(onNext, onError));
    }
}
