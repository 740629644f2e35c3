/*
 * Animator listener that writes its fixed state into the AnimatedStateHolder's currentState both
 * when the animation starts and when it ends. Writing at start makes the holder report the target
 * state for the whole run, and the write at end sets it again once the animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener2 extends AnimatorListenerAdapter {
    public final AnimatedStateHolder target;
    public final int state;

    public VisibilityAnimatorListener2(AnimatedStateHolder animatedStateHolder, int i) {
        super();
        this.target = animatedStateHolder;
        this.state = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.target.currentState = this.state;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.target.currentState = this.state;
    }
}
