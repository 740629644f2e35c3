package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.internal.VisibilityAwareImageButton;

// Tracks a floating action button's visibility animation.
public final class FabAnimatorListener extends AnimatorListenerAdapter {
	/**
	 * Reset on each start, so a reused listener does not carry over an earlier cancel.
	 */
	public boolean canceled;
	public final FabImpl button;
	public final boolean shown;
	public final ListenerHolder listener;

	public FabAnimatorListener(FabImpl button, boolean shown, com.google.android.material.floatingactionbutton.a listener) {
		super();
		this.button = button;
		this.shown = shown;
		this.listener = listener;
	}

	/**
	 * Records that the animation was canceled.
	 *
	 * @param animation running animator
	 */
	@Override
	public void onAnimationCancel(Animator animation) {
		canceled = true;
	}

	/**
	 * Resets the animation state and, unless canceled, applies the final visibility and notifies the listener.
	 *
	 * @param animation running animator
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		FabImpl button = this.button;
		// Cleared even after a cancel, so the button never stays marked as animating.
		button.animationState = 0;
		button.currentAnimator = null;
		// A cancel is followed by an end callback. A canceled run stops here, without applying the
		// final visibility or notifying the listener.
		if (canceled) {
			return;
		}

		VisibilityAwareImageButton view = button.view;
		int i = shown ? 8 : 4;
		boolean from = shown;
		view.a(i, from);
		ListenerHolder listener = this.listener;
		// The listener is optional; a null listener only skips the notification.
		if (listener != null) {
			com.google.android.material.floatingactionbutton.a that = (com.google.android.material.floatingactionbutton.a)listener;
			that.a.a(that.b);
		}
	}

	/**
	 * Makes the button visible and records the running animator.
	 *
	 * @param animation running animator
	 */
	@Override
	public void onAnimationStart(Animator animation) {
		FabImpl button = this.button;
		button.view.a(0, shown);
		// State 1 and the animator are recorded here so that onAnimationEnd can clear both.
		button.animationState = 1;
		button.currentAnimator = animation;
		canceled = false;
	}
}
