package c.e.b;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/** Short name of Kotlin's Reflection (kotlin.jvm.internal.Reflection). */
public final class o {
    private o() {
    }

    /** getOrCreateKotlinClass(javaClass) */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** property1(reference) */
    public static KProperty1 a(PropertyReference1 reference) {
        return Reflection.property1(reference);
    }
}
