/*
 * Adapts a BehaviorSubject's onNext as a one-argument Kotlin function bound to that subject, so
 * each ActivityComponent produced upstream is pushed into the subject and replayed to its
 * subscribers.
 */
package pl.welratec.woodstock.config;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pl.welratec.woodstock.di.ActivityComponent;

final class ComponentOnNext extends FunctionReference implements Function1 {
    ComponentOnNext(final BehaviorSubject componentSubject) {
        // The subject becomes the receiver; emitComponent casts it back to BehaviorSubject before
        // calling onNext.
        super(1, componentSubject);
    }

    @Override
    public Object invoke(final Object value) {
        // The cast fails for any value that is not an ActivityComponent.
        emitComponent((ActivityComponent) value);
        return Unit.INSTANCE;
    }

    public final void emitComponent(final ActivityComponent component) {
        ((BehaviorSubject) receiver).onNext(component);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // Owner, name and signature describe the referenced onNext member for Kotlin reflection;
        // invoke does not use them.
        return Reflection.getOrCreateKotlinClass(BehaviorSubject.class);
    }

    @Override
    public final String getName() {
        return "onNext";
    }

    @Override
    public final String getSignature() {
        return "onNext(Ljava/lang/Object;)V";
    }
}
