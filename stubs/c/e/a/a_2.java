package c.e.a;

import kotlin.jvm.functions.Function0;

/** Short name of Kotlin's Function0 (kotlin.jvm.functions.Function0); a() is invoke(). */
public interface a_2<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
