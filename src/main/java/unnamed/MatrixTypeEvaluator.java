package unnamed;

import android.graphics.Matrix;

public final class MatrixTypeEvaluator extends MatrixEvaluator {
    public final AnimationController holder;

    public MatrixTypeEvaluator(AnimationController animationController) {
        super();
        this.holder = animationController;
    }

    @Override
    public final Matrix evaluate(float f, Matrix matrix, Matrix matrix2) {
        this.holder.animationFraction = f;
        return super.evaluate(f, matrix, matrix2);
    }
}
