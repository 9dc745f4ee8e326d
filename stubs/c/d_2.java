package c;

/** Short name of Kotlin's Lazy (kotlin.Lazy); a() is getValue(). */
public interface d_2<T> extends kotlin.Lazy<T> {
    default T a() {
        return getValue();
    }
}
