/*
 * One animator listener class serving six roles, picked by mode, with the target cast to the type
 * each role expects. Each callback acts only for the modes it lists and otherwise falls back to
 * the adapter's empty default. Mode 3 forwards start, end and cancel to an AnimationStateHandler,
 * and modes 0 and 5 advance a color index on each repeat. A mode that does not match the target's
 * type throws ClassCastException when its event fires.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class MultiPurposeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public MultiPurposeAnimatorListener(Object target, int mode) {
        super();
        this.mode = mode;

        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 3:
                ((AnimationStateHandler) target).onAnimationCancelled();
                break;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) target;
                // The end icon takes its stored checked state only once this animation ends, and
                // only then does the fade-in animator start.
                delegate.endIconView.setChecked(delegate.endIconChecked);
                delegate.fadeInAnimator.start();
                break;
            case 2:
                ((ExpandableTransformationBehavior) target).b = null;
                break;
            case 3:
                ((AnimationStateHandler) target).onAnimationEnded();
                break;
            case 4:
                ((HideBottomViewOnScrollBehavior) target).d = null;
                break;
            default:
                super.onAnimationEnd(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                super.onAnimationRepeat(animator);
                CircularIndeterminateDelegate indicator = (CircularIndeterminateDelegate) target;
                // The offset moves by 4 on each repeat, wrapped by the color count: with 3 colors
                // it goes 0, 1, 2, 0. An empty color array would make the modulo throw.
                indicator.colorIndexOffset = (indicator.colorIndexOffset + 4) % indicator.spec.indicatorColors.length;
                break;
            case 5:
                super.onAnimationRepeat(animator);
                LinearIndeterminateDelegate delegate = (LinearIndeterminateDelegate) target;
                // Steps one color per repeat, wrapping at the color count, and marks the delegate
                // as initialized.
                delegate.segmentIndex = (delegate.segmentIndex + 1) % delegate.spec.indicatorColors.length;
                delegate.initialized = true;
                break;
            default:
                super.onAnimationRepeat(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 3:
                ((AnimationStateHandler) target).onAnimationStarted(animator);
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
