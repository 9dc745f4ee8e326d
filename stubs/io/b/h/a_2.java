// Short name of RxJava's Schedulers (io.reactivex.schedulers.Schedulers): b() is io().
package io.b.h;

import io.b.l;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    public static l b() {
        return l.of(Schedulers.io());
    }
}
