/*
 * Callback with hooks for errors, a handle, each value and completion.
 */
package org.melsatia;

public interface ResultCallback<T> {
    void onError(Throwable throwable);

    void onSuccess(CallbackHandle handle);

    void onValue(T value);

    void onComplete();
}
