package c.e.b;

/**
 * Short name of Kotlin's StringCompanionObject (kotlin.jvm.internal.StringCompanionObject), the
 * String.Companion receiver; a is the instance. The real class is final, so this is an object of
 * the same kind.
 */
public final class q {
    public static final q a = new q();

    private q() {
    }
}
