/*
 * Adapts a BehaviorSubject's onError as a one-argument Kotlin function bound to that subject, so a
 * failure from an RxJava source can be forwarded into the subject through FunctionConsumer.
 */
package pl.welratec.woodstock.config;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ComponentOnError extends FunctionReference implements Function1 {
    ComponentOnError(final BehaviorSubject componentSubject) {
        // Arity 1, with the subject as the bound receiver that emitError later casts back to
        // BehaviorSubject.
        super(1, componentSubject);
    }

    @Override
    public Object invoke(final Object value) {
        emitError((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void emitError(final Throwable error) {
        ((BehaviorSubject) receiver).onError(error);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BehaviorSubject.class);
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
