// Short name of RxJava's BackpressureStrategy (io.reactivex.BackpressureStrategy, an enum that
// cannot be extended): LATEST is BackpressureStrategy.LATEST.
package io.b;

import io.reactivex.BackpressureStrategy;

public final class a_2 {
    public static final BackpressureStrategy LATEST = BackpressureStrategy.LATEST;

    private a_2() {
    }
}
