package pl.welratec.woodstock.main.animation;

import android.animation.ObjectAnimator;

/**
 * Fluent helper that sets an ObjectAnimator's start delay in milliseconds and returns the same
 * animator.
 */
public final class ObjectAnimatorKt {
    public static final ObjectAnimator withStartDelay(ObjectAnimator receiver, long delay) {
        receiver.setStartDelay(delay);
        return receiver;
    }
}
