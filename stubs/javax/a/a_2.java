package javax.a;

import javax.inject.Provider;

/** Short name of javax.inject's Provider (javax.inject.Provider); a() is get(). */
public interface a_2<T> extends Provider<T> {
    default T a() {
        return get();
    }
}
