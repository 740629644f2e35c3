/*
 * Indeterminate animation for a linear progress indicator, driven by a repeating ObjectAnimator
 * that moves ANIMATION_FRACTION from 0 to 1. startAnimator creates the animator on first use,
 * resets the segment index and fills every segment color with the spec's first color at the
 * drawable's alpha, then starts it. initializeIndicator performs the same reset without starting
 * anything.
 */
package unnamed;

import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateDelegate extends IndeterminateDelegate {
   /**
    * Float property that the animator writes through on each frame.
    */
   public static final FractionProperty ANIMATION_FRACTION = new FractionProperty("animationFraction", 7, Float.class);
   public ObjectAnimator animator;
   public int segmentIndex = 1;
   public final LinearProgressIndicatorSpec spec;
   public final FastOutSlowInInterpolator interpolator;
   public float fraction;
   public boolean initialized;

   public LinearIndeterminateDelegate(LinearProgressIndicatorSpec linearSpec) {
      super(3);
      this.spec = linearSpec;
      this.interpolator = new FastOutSlowInInterpolator();
   }

   @Override
   public final void invalidateCachedPaths() {
   }

   @Override
   public final void startAnimator() {
      if (this.animator == null) {
         // Built only on the first start and reused on later calls.
         this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0F, 1.0F);
         this.animator.setDuration(333L);
         // A null interpolator makes ValueAnimator run linearly, and a repeat count of -1 repeats
         // without end, so each 333 ms cycle is uniform.
         this.animator.setInterpolator(null);
         this.animator.setRepeatCount(-1);
         this.animator.addListener(new MultiPurposeAnimatorListener(this, 5));
      }

      this.initialized = true;
      this.segmentIndex = 1;
      // The spec's first color, with the drawable's current alpha applied, fills every entry of
      // segmentColors.
      int rgb = AppHelper2.applyAlpha(this.spec.c[0], this.drawable.alpha);
      Arrays.fill(this.segmentColors, rgb);
      this.animator.start();
   }

   @Override
   public final void cancelAnimator() {
      // Skipped if startAnimator has never created the animator.
      if (this.animator != null) {
         this.animator.cancel();
      }

   }

   @Override
   public final void onHide() {
   }

   @Override
   public final void onCallbackChanged(IndeterminateAnimationCallback callback) {
   }

   @Override
   public final void initializeIndicator() {
      this.initialized = true;
      this.segmentIndex = 1;
      int rgb = AppHelper2.applyAlpha(this.spec.c[0], this.drawable.alpha);
      Arrays.fill(this.segmentColors, rgb);
   }
}
