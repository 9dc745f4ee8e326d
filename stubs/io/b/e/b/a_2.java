// Short name of RxJava's internal Functions (io.reactivex.internal.functions.Functions): b() is
// emptyConsumer(), the consumer that ignores what it gets.
package io.b.e.b;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a_2 {
    private a_2() {
    }

    public static <T> Consumer<T> b() {
        return Functions.emptyConsumer();
    }
}
