package c.e.b;

import kotlin.jvm.internal.Intrinsics;

/** Short name of Kotlin's Intrinsics (kotlin.jvm.internal.Intrinsics). */
public final class j {
    private j() {
    }

    /** throwNpe() */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** checkExpressionValueIsNotNull(value, expression) */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** areEqual(first, second) */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkParameterIsNotNull(value, paramName) */
    public static void b(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /** throwUninitializedPropertyAccessException(propertyName) */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
