/*
 * Forwards each animation frame to one of two static Protection helpers, passing the stored
 * protection and the animator. Kind 0 goes to Protection.b, and any other kind to Protection.a.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

public final class ProtectionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction; only the value 0 is told apart.
     */
    public final int kind;
    public final Protection protection;

    public ProtectionAnimatorListener(Protection protection, int i) {
        this.kind = i;
        this.protection = protection;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Protection protection = this.protection;
        switch (i) {
            case 0:
                Protection.b(protection, valueAnimator);
                return;
            default:
                Protection.a(protection, valueAnimator);
                return;
        }
    }
}
