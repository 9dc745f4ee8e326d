package pl.welratec.woodstock.config2;

import io.b.i.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function wrapper that forwards a Throwable to the subject's onError and so ends the stream.
 */
final class ComponentOnError extends FunctionReference implements Function1 {
    ComponentOnError(final a_2 componentSubject) {
        super(1, componentSubject);
    }

    @Override
    public Object invoke(final Object p1) {
        // The cast fails for any value that is not a Throwable.
        emitError((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void emitError(final Throwable p1) {
        ((a_2) receiver).a(p1);
    }

    /**
     * The reflection metadata name the subject's onError method.
     */
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(a_2.class);
    }

    @Override
    public final String getName() {
        return "onError";
    }

    @Override
    public final String getSignature() {
        return "onError(Ljava/lang/Throwable;)V";
    }
}
