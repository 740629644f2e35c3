/*
 * Changes a view's visibility around an animation. With shown set, the view becomes VISIBLE when
 * the animation starts. Otherwise it becomes INVISIBLE only after the animation ends, so either
 * way the view stays visible while the animation plays.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean shown;
    public final View target;

    public VisibilityAnimatorListener(View view, boolean z) {
        this.shown = z;
        this.target = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.shown) {
            return;
        }
        // INVISIBLE keeps the view's layout space, unlike GONE.
        this.target.setVisibility(View.INVISIBLE);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.shown) {
            this.target.setVisibility(View.VISIBLE);
        }
    }
}
