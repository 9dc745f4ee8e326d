// Short name of RxAndroid's AndroidSchedulers (io.reactivex.android.schedulers.AndroidSchedulers):
// a() is mainThread(), a(looper) is from(looper).
package io.b.a.b;

import android.os.Looper;
import io.b.l;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static l a() {
        return l.of(AndroidSchedulers.mainThread());
    }

    public static l a(Looper looper) {
        return l.of(AndroidSchedulers.from(looper));
    }
}
