package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Animator listener that ignores all callbacks.
public final class NoOpAnimatorEndListener extends AnimatorListenerAdapter {
	/**
	 * Does nothing when the animation ends.
	 */
	@Override
	public final void onAnimationEnd(Animator animation) {
	}
}
