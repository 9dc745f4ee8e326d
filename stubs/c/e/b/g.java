package c.e.b;

/**
 * Short name of Kotlin's DefaultConstructorMarker (kotlin.jvm.internal.DefaultConstructorMarker):
 * the never-passed parameter type of synthetic constructors. The real class is final, so this is
 * a marker of the same kind.
 */
public final class g {
    private g() {
    }
}
