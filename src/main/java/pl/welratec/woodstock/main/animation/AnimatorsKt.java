/*
 * Fluent helper that makes an AnimatorSet play the given animators one after another and returns
 * the same set for chaining.
 */
package pl.welratec.woodstock.main.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public final class AnimatorsKt {
    public static final AnimatorSet playSequentially(AnimatorSet receiver, List<? extends Animator> items) {
        receiver.playSequentially((List) items);
        return receiver;
    }
}
