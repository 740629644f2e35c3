/*
 * An animator listener that puts overlayDrawable on the host's circular-reveal overlay when the
 * animation starts, and sets that overlay to null when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

/** Instructs the host view to set or clear the reveal overlay drawable. */
public final class CircularRevealOverlayListener extends AnimatorListenerAdapter {

  public final CircularRevealView host;
  public final Drawable overlayDrawable;

  public CircularRevealOverlayListener(CircularRevealView host, Drawable overlayDrawable) {
    this.host = host;
    this.overlayDrawable = overlayDrawable;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // A cancelled animation also lands here, because Animator.cancel calls onAnimationEnd after
    // onAnimationCancel, so the overlay is cleared in both cases.
    host.setCircularRevealOverlayDrawable(null);
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    host.setCircularRevealOverlayDrawable(overlayDrawable);
  }
}
