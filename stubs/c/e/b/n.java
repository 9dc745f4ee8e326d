package c.e.b;

import kotlin.reflect.KDeclarationContainer;

/**
 * Short name of Kotlin's PropertyReference1Impl (kotlin.jvm.internal.PropertyReference1Impl); it is
 * also a c.g.e (KProperty), as the real one is.
 */
public class n extends kotlin.jvm.internal.PropertyReference1Impl implements c.g.e {
    public n(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
