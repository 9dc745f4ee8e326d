/*
 * Adapts Animator.AnimatorListener so a subclass writes only onEnd; the start, cancel and repeat
 * callbacks do nothing.
 */
package pl.welratec.woodstock.core.view;

import android.animation.Animator;

public abstract class OnAnimationEndAction implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so onEnd runs then too.
        onEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public abstract void onEnd();
}
