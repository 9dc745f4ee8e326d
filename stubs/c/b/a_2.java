package c.b;

import kotlin.comparisons.ComparisonsKt;

/** Short name of Kotlin's ComparisonsKt (kotlin.comparisons.ComparisonsKt); a is compareValues. */
public final class a_2 {
    private a_2() {
    }

    public static <T extends Comparable<?>> int a(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
