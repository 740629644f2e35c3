/*
 * Matrix evaluator that records each fraction it is asked for in the AnimationController's
 * animationFraction before the base class interpolates between the two matrices.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixTypeEvaluator extends MatrixEvaluator {
    public final AnimationController holder;

    public MatrixTypeEvaluator(AnimationController animationController) {
        super();
        this.holder = animationController;
    }

    @Override
    public final Matrix interpolate(float f, Matrix matrix, Matrix matrix2) {
        this.holder.animationFraction = f;
        return super.interpolate(f, matrix, matrix2);
    }
}
