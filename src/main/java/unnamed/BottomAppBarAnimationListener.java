/*
 * Animator listener that, once an animation finishes without having been canceled, calls the bar's
 * m with the stored menu view, translation and visibility, passing false as the last argument.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
   public final ActionMenuView menuView;
   public final int translationX;
   public final boolean visible;
   public final BottomAppBar bottomAppBar;
   /**
    * Set by onAnimationCancel. Android calls onAnimationEnd after a cancel too, so this flag keeps
    * a canceled animation from applying its final step.
    */
   public boolean canceled;

   public BottomAppBarAnimationListener(BottomAppBar bar, ActionMenuView menuView, int translationX, boolean visible) {
      this.bottomAppBar = bar;
      this.menuView = menuView;
      this.translationX = translationX;
      this.visible = visible;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      this.canceled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      if (!this.canceled) {
         this.bottomAppBar.m(this.menuView, this.translationX, this.visible, false);
      }

   }
}
