package c.e.b;

/** Short name of Kotlin's Lambda (kotlin.jvm.internal.Lambda), the base of compiled lambdas. */
public abstract class k<R> extends kotlin.jvm.internal.Lambda<R> {
    public k(int arity) {
        super(arity);
    }
}
