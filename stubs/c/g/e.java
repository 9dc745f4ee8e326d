package c.g;

/** Short name of Kotlin's KProperty (kotlin.reflect.KProperty). */
public interface e<R> extends kotlin.reflect.KProperty<R> {
}
