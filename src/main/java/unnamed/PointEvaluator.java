/*
 * Type evaluator that linearly interpolates the centre and radius of CircularRevealInfo values
 * between a start and an end.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class PointEvaluator
implements TypeEvaluator {
    public static final PointEvaluator INSTANCE = new PointEvaluator();
    // Reused for every result.
    public final CircularRevealInfo scratch = new CircularRevealInfo();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        CircularRevealInfo start = (CircularRevealInfo) startValue;
        CircularRevealInfo end = (CircularRevealInfo) endValue;
        float inverse = 1.0F - fraction;
        // Each component is end * fraction + start * (1 - fraction); e.g. fraction 0.25 from 0 to
        // 100 gives 25.
        float centerY = end.centerY * fraction + start.centerY * inverse;
        float radius = fraction * end.radius + inverse * start.radius;
        CircularRevealInfo result = this.scratch;
        result.centerX = end.centerX * fraction + start.centerX * inverse;
        result.centerY = centerY;
        result.radius = radius;
        return result;
    }
}
