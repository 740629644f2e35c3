/*
 * Drives the host's progress target from a ValueAnimator. On the first update of each run it
 * captures the target's current value and an end value from computeEndValue. Each later frame it
 * sets the linear interpolation between them, truncated to a whole number. When the animation ends
 * it sets the end value, also truncated, and resets so the next run captures fresh start and end
 * values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class ValueAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Stays false between runs and is cleared at animation end, so start and end are read again at
     * the next run's first frame.
     */
    public boolean initialized;
    public final FabImplLollipop host;
    public float startValue;
    public float endValue;

    public ValueAnimationListener(FabImplLollipop fabImplLollipop) {
        this.host = fabImplLollipop;
    }

    public abstract float computeEndValue();

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The end value is truncated the same way as each frame, so an end of 30.7 is set as 30.
        float poolVisorCount = (int) this.endValue;
        ProgressTarget target = this.host.progressTarget;
        if (target != null) {
            target.setValue(poolVisorCount);
        }
        // This reset runs even when the target is null.
        this.initialized = false;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!this.initialized) {
            ProgressTarget target = this.host.progressTarget;
            // A missing target counts as starting from 0.
            this.startValue = target == null ? 0.0f : target.state.value;
            this.endValue = computeEndValue();
            this.initialized = true;
        }
        float f = this.startValue;
        float f2 = this.endValue - f;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // The int cast truncates toward zero. For example, start 10, end 30 and fraction 0.46 give
        // 19.2, which becomes 19.
        float scaledHeight = (int) ((animatedFraction * f2) + f);
        ProgressTarget target2 = this.host.progressTarget;
        if (target2 != null) {
            target2.setValue(scaledHeight);
        }
    }
}
