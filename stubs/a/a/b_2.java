package a.a;

import dagger.internal.Factory;

/** Short name of Dagger's Factory (dagger.internal.Factory); get() hands on to a(). */
public interface b_2<T> extends Factory<T> {
    T a();

    @Override
    default T get() {
        return a();
    }
}
