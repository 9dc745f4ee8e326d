// Short name of RxJava's Disposables (io.reactivex.disposables.Disposables): a() is disposed(),
// b() is empty().
package io.b.b;

import io.reactivex.disposables.Disposables;

public final class c_2 {
    private c_2() {
    }

    public static b_2 a() {
        return b_2.of(Disposables.disposed());
    }

    public static b_2 b() {
        return b_2.of(Disposables.empty());
    }
}
