/*
 * Drives a FloatingActionButton's elevation through a platform StateListAnimator.
 * onElevationsChanged builds one animator per state with createElevationAnimator and a resting
 * sequence for the plain enabled state. It installs that animator on the view and may then call
 * updatePadding.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class FabImplLollipop extends AnimationController {
   public FabImplLollipop(FloatingActionButton button, MultiPurposeListener shadowDelegate){
      super(button, shadowDelegate);
   }

   @Override
   public void onElevationsChanged(float elevation, float hoveredElevation, float focusedElevation) {
      StateListAnimator stateListAnimator = new StateListAnimator();
      // States are listed most specific first because a StateListAnimator runs the first entry
      // that matches; the pressed state uses the third argument, and the hover and focus states
      // use the second.
      stateListAnimator.addState(AnimationController.PRESSED_ENABLED_STATE_SET, this.createElevationAnimator(elevation, focusedElevation));
      stateListAnimator.addState(AnimationController.HOVERED_FOCUSED_ENABLED_STATE_SET, this.createElevationAnimator(elevation, hoveredElevation));
      stateListAnimator.addState(AnimationController.FOCUSED_ENABLED_STATE_SET, this.createElevationAnimator(elevation, hoveredElevation));
      stateListAnimator.addState(AnimationController.HOVERED_ENABLED_STATE_SET, this.createElevationAnimator(elevation, hoveredElevation));
      AnimatorSet pressedPendingRestingAnimator = new AnimatorSet();
      ArrayList animators = new ArrayList();
      animators.add(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L));
      // On SDK 24 and below, an extra 100 ms step animates translationZ to its current value, so
      // the drop to 0 starts only after that hold.
      if (Build.VERSION.SDK_INT <= 24) {
         FloatingActionButton view = this.view;
         animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{view.getTranslationZ()}).setDuration(100L));
      }

      animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L));
      pressedPendingRestingAnimator.playSequentially((Animator[])animators.toArray(new Animator[0]));
      pressedPendingRestingAnimator.setInterpolator(AnimationController.ANIM_INTERPOLATOR);
      stateListAnimator.addState(AnimationController.ENABLED_STATE_SET, pressedPendingRestingAnimator);
      // When no enabled state matches, elevation and translationZ both go to 0.
      stateListAnimator.addState(AnimationController.EMPTY_STATE_SET, this.createElevationAnimator(0.0F, 0.0F));
      this.view.setStateListAnimator(stateListAnimator);
      // Padding is recomputed when the delegate target's k field is true, or when a minimum touch
      // target is enforced and the button is smaller than it.
      if (!((FloatingActionButton)this.shadowDelegate.target).k && (!this.ensureMinTouchTarget || this.view.getSizeDimension() >= this.minTouchTargetSize)) {
         return;
      }

      this.updatePadding();
   }

   /**
    * Elevation is set instantly while translationZ animates over 100 ms, both starting together.
    */
   public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
      AnimatorSet defaultAnimator = new AnimatorSet();
      defaultAnimator.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
      defaultAnimator.setInterpolator(AnimationController.ANIM_INTERPOLATOR);
      return defaultAnimator;
   }
}
