package c;

/** Short name of Kotlin's Unit object (kotlin.Unit); a is Unit.INSTANCE. */
public final class n {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n() {
    }
}
