// Short name of RxJava's CompositeDisposable (io.reactivex.disposables.CompositeDisposable, a
// final class, so this hands on to one): a(d) is add(d), c() is clear().
package io.b.b;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class a_2 implements b_2 {
    private final CompositeDisposable real = new CompositeDisposable();

    public boolean a(Disposable d) {
        return real.add(d);
    }

    public void c() {
        real.clear();
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
