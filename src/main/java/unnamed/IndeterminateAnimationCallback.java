/*
 * Animation callback that, when an animation ends, takes the held indicator out of indeterminate
 * mode and then calls its b method twice.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class IndeterminateAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final com.google.android.material.progressindicator.a indicator;

    public IndeterminateAnimationCallback(com.google.android.material.progressindicator.a indicator) {
        super();
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        com.google.android.material.progressindicator.a progressIndicator = this.indicator;
        // Indeterminate mode is switched off before the b calls, which pass first 0 and then the
        // indicator's own b field.
        progressIndicator.setIndeterminate(false);
        progressIndicator.b(0);
        progressIndicator.b(progressIndicator.b);
    }
}
