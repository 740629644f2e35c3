/*
 * Appends an elliptical arc to a Path in the path's untransformed coordinates: apply undoes the
 * given matrix, adds the arc, then reapplies the matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathSegment extends PathBuilder2.PathCommand {
    /**
     * Shared scratch rectangle overwritten on every apply call, so no rectangle is allocated per
     * arc.
     */
    public static final RectF tempRect = new RectF();
    public float startAngle;
    public float sweepAngle;
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public ArcPathSegment(float f, float f2, float f3, float f4) {
        this.top = f;
        this.bottom = f2;
        this.left = f3;
        this.right = f4;
    }

    @Override
    public final void apply(Matrix matrix, Path path) {
        Matrix matrix2 = this.matrix;
        // The inverse is written into the matrix inherited from the base command and is used to
        // bring the path back to local coordinates before the arc is added.
        matrix.invert(matrix2);
        path.transform(matrix2);
        float f = this.bottom;
        RectF rectF = tempRect;
        // RectF.set takes left, top, right, bottom, so the oval receives the four constructor
        // arguments in their constructor order.
        rectF.set(this.top, f, this.left, this.right);
        // forceMoveTo is false, so a straight line joins the current point to the arc's start
        // instead of a new contour being started.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
