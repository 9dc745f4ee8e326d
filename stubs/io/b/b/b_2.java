// Short name of RxJava's Disposable (io.reactivex.disposables.Disposable): A_() is dispose().
package io.b.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    default void A_() {
        dispose();
    }

    /** Gives a real Disposable this short type (the same object when it already has it). */
    static b_2 of(final Disposable d) {
        if (d instanceof b_2) {
            return (b_2) d;
        }
        return new b_2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
