package pl.welratec.woodstock.config2;

import io.b.d.e;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to a consumer callback and discards its result.
 */
final class FunctionConsumer implements e {
    private final Function1 function;

    FunctionConsumer(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void a(final Object it) {
        function.invoke(it);
    }
}
