/*
 * Lets an RxJava subscribe call take a Kotlin one-argument function by forwarding each value to it
 * and ignoring its return value.
 */
package pl.welratec.woodstock.config;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(final Object value) {
        function.invoke(value);
    }
}
