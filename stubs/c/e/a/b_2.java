package c.e.a;

import kotlin.jvm.functions.Function1;

/** Short name of Kotlin's Function1 (kotlin.jvm.functions.Function1); a(p1) is invoke(p1). */
public interface b_2<P1, R> extends Function1<P1, R> {
    R a(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
