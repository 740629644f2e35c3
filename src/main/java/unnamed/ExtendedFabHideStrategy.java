/*
 * Hide motion for an ExtendedFloatingActionButton. onAnimationStart cancels any animator still
 * tracked, records the new one and keeps the button visible while it runs. onAnimationEnd clears
 * the tracker and sets the button GONE unless the run was cancelled, and performNow hides it with
 * no animation. The fab's q field is set to 1 at start and to 0 at end, and shouldCancel reads it.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.R$animator;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHideStrategy extends FabMotionStrategy {
    /**
     * Reset at each start and set by onAnimationCancel, so a cancelled hide leaves the button
     * visible when the animation ends.
     */
    public boolean cancelled;
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabHideStrategy(ExtendedFloatingActionButton extendedFloatingActionButton, MultiPurposeListener multiPurposeListener) {
        super(extendedFloatingActionButton, multiPurposeListener);
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final int getMotionSpecResource() {
        return R$animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        this.tracker.target = null;
        this.fab.q = 0;
        if (!this.cancelled) {
            this.fab.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        MultiPurposeListener multiPurposeListener = this.tracker;
        Animator animator2 = (Animator) multiPurposeListener.target;
        if (animator2 != null) {
            animator2.cancel();
        }
        // Only one animator is tracked at a time; the previous one is cancelled before it is
        // replaced.
        multiPurposeListener.target = animator;
        this.cancelled = false;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.q = 1;
    }

    @Override
    public final void performNow() {
        this.fab.setVisibility(8);
    }

    @Override
    public final boolean shouldCancel() {
        int i = ExtendedFloatingActionButton.D;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        int visibility = extendedFloatingActionButton.getVisibility();
        int i2 = extendedFloatingActionButton.q;
        // When visible, cancel only if q is 1; when not visible, cancel unless q is 2. For
        // example, visible with q 0 returns false so the hide runs, while GONE with q 0 returns
        // true.
        if (visibility == 0) {
            if (i2 != 1) {
                return false;
            }
            return true;
        }
        if (i2 == 2) {
            return false;
        }
        return true;
    }
}
