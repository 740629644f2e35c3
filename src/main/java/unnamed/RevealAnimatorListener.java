/*
 * Animation listener for a circular reveal view, with two modes chosen by kind. Kind 0 tells the
 * view when the reveal starts and when it ends. Any other kind does nothing at start and, at the
 * end, sets the reveal radius to Float.MAX_VALUE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final CircularRevealView revealView;

    public RevealAnimatorListener(CircularRevealView circularRevealView, int i) {
        this.kind = i;
        this.revealView = circularRevealView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                this.revealView.onRevealEnd();
                return;
            default:
                CircularRevealView circularRevealView = this.revealView;
                CircularRevealInfo revealInfo = circularRevealView.getRevealInfo();
                // The reveal info is changed and then passed back through setRevealInfo rather
                // than only being changed in place.
                revealInfo.radius = Float.MAX_VALUE;
                circularRevealView.setRevealInfo(revealInfo);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.revealView.onRevealStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
