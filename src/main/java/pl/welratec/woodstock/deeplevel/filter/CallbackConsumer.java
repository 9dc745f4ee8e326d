/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes each item to the
 * function and only checks that its result is non-null.
 */
package pl.welratec.woodstock.deeplevel.filter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CallbackConsumer implements Consumer {
	private final Function1 callback;

	@Override
	public final void accept(Object p1) {
		Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(p1), "invoke(...)");
	}

	CallbackConsumer(Function1 callback) {
		super();
		this.callback = callback;
	}
}
