/*
 * Animates between two Matrix values by blending their nine entries with ComposeHelper.lerp at the
 * given fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    /**
     * One result Matrix is reused, so each evaluate call overwrites the Matrix returned by the
     * previous call.
     */
    public final Matrix result = new Matrix();

    @Override // android.animation.TypeEvaluator
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Matrix) startValue, (Matrix) endValue);
    }

    public Matrix interpolate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(this.startValues);
        endValue.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            // endValues receives the blended entries in place; getValues refills it at the start
            // of every call.
            float[] fArr = this.endValues;
            float tmp = fArr[i];
            float tmp2 = this.startValues[i];
            fArr[i] = ComposeHelper.lerp(tmp, tmp2, fraction, tmp2);
        }
        Matrix matrix = this.result;
        matrix.setValues(this.endValues);
        return matrix;
    }
}
