package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

// Forwards animation progress for two views to the owner.
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
	public final IndicatorAnimator owner;
	public final View from;
	public final View to;

	/**
	 * Creates an animator update handler.
	 *
	 * @param owner animator receiving updates
	 * @param from first view
	 * @param to second view
	 */
	public AnimatorUpdateHandler(IndicatorAnimator owner, View from, View to) {
		this.owner = owner;
		this.from = from;
		this.to = to;
	}

	/**
	 * Passes the current animated fraction to the owner.
	 *
	 * @param animation running animator
	 */
	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		View to = this.to;
		// The interpolated fraction of the current frame, passed together with both views on every
		// update.
		float animatedFraction = animation.getAnimatedFraction();
		// The views always go in from, to order, so the owner sees the same direction on every
		// frame.
		owner.applyFraction(from, to, animatedFraction);
	}
}
