/*
 * Transition that animates a TextView's horizontal scale. Both capture methods record scaleX under
 * one key for TextView targets only; createAnimator reads the two values, falls back to 1 for a
 * missing key, and builds a float animator from start to end whose updates go to a
 * ViewUpdateListener on the end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public class TextScaleTransition extends Transition {

    /**
     * Key under which both capture methods store scaleX and from which createAnimator reads it; a
     * TextView scaled 1.5 at start and 1 at end animates from 1.5 to 1.
     */
    private static final String PROPNAME_SCALE = "android:textscale:scale";

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View v = transitionValues.view;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            transitionValues.values.put(PROPNAME_SCALE, t.getScaleX());
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View v = transitionValues.view;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            transitionValues.values.put(PROPNAME_SCALE, t.getScaleX());
        }
    }

    @Override
    public final Animator createAnimator(
            ViewGroup sceneRoot,
            TransitionValues startValues,
            TransitionValues endValues
    ) {
        if (startValues == null || endValues == null
                || !(startValues.view instanceof TextView)
                || !(endValues.view instanceof TextView)) {
            return null;
        }
        TextView view = (TextView) endValues.view;
        Map<String, Object> startVal = startValues.values;
        Map<String, Object> endVal = endValues.values;
        float scale = 1;
        if (startVal.get(PROPNAME_SCALE) != null) {
            scale = (Float) startVal.get(PROPNAME_SCALE);
        }
        float endScale = 1;
        if (endVal.get(PROPNAME_SCALE) != null) {
            endScale = (Float) endVal.get(PROPNAME_SCALE);
        }
        // Equal scales, such as both unrecorded and defaulting to 1, return null so no animator
        // runs.
        if (scale == endScale) {
            return null;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(scale, endScale);
        animator.addUpdateListener(new ViewUpdateListener(view, 7));
        return animator;
    }
}
