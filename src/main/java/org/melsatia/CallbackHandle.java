package org.melsatia;

import io.reactivex.disposables.Disposable;

/**
 * The handle that a ResultCallback gets on success; disposing it stops further values.
 */
public interface CallbackHandle extends Disposable {
}
