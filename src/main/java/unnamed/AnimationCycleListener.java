/*
 * Listens to the animator behind an IndeterminateAnimation and updates that animation's shared
 * fields. Each repeat moves to the next color and marks the colors dirty. The end callback fires
 * only when another caller has set endRequested first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCycleListener extends AnimatorListenerAdapter {
    public final IndeterminateAnimation animation;

    public AnimationCycleListener(IndeterminateAnimation indeterminateAnimation) {
        this.animation = indeterminateAnimation;
    }

    // Once an end was requested, restores infinite repeating and reports completion.
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        IndeterminateAnimation indeterminateAnimation = this.animation;
        if (indeterminateAnimation.endRequested) {
            // -1 is ValueAnimator.INFINITE, so the same animator loops again when restarted. The
            // flag is cleared after the callback, so a later end with no new request reports
            // nothing.
            indeterminateAnimation.animator.setRepeatCount(-1);
            indeterminateAnimation.completeCallback.onAnimationEnd(indeterminateAnimation.drawable);
            indeterminateAnimation.endRequested = false;
        }
    }

    // Moves on to the next color on every cycle.
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        IndeterminateAnimation indeterminateAnimation = this.animation;
        // Wraps around the color array: with 3 colors the index runs 0, 1, 2, 0.
        indeterminateAnimation.colorIndex = (indeterminateAnimation.colorIndex + 1) % indeterminateAnimation.spec.colors.length;
        indeterminateAnimation.colorsDirty = true;
    }
}
