package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When shown, the view becomes visible at the start. Otherwise it becomes invisible at the end, so
 * it can be seen while the animation runs.
 */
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
        // 4 is View.INVISIBLE, which keeps the view's layout space, unlike GONE.
        this.target.setVisibility(4);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.shown) {
            // 0 is View.VISIBLE.
            this.target.setVisibility(0);
        }
    }
}
