/*
 * Draws a straight edge shadow as a gradient rectangle laid along a line. drawShadow measures the
 * line from (originY, originX) to the origin command's point, uses angleDegrees to turn a copy of
 * the given matrix along it, and fills a rect above the line with the painter's three colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientShadowDrawable extends ShadowDrawable {

    public final ShapeOutline.LineCommand origin;
    public final float originY;
    public final float originX;

    public GradientShadowDrawable(ShapeOutline.LineCommand origin, float originY, float originX) {
        this.origin = origin;
        this.originY = originY;
        this.originX = originX;
    }

    @Override
    public final void drawShadow(Matrix matrix, ShadowPainter shadowPainter, int size, Canvas canvas) {
        float x = origin.x;
        float y = origin.y;
        // The rect's width is the line length: for an origin point (3, 4) with both floats 0 it is
        // 5.
        RectF shadowRect = new RectF(0.0F, 0.0F, (float) Math.hypot((double) (x - originY), (double) (y - originX)), 0.0F);
        Matrix transform = new Matrix(matrix);
        transform.preTranslate(originY, originX);
        transform.preRotate(angleDegrees());
        // Extend the rect by the shadow size and shift it so the gradient lies above the line.
        shadowRect.bottom += (float) size;
        shadowRect.offset(0.0F, -size);
        // The color array is static, so each call overwrites it with this painter's colors.
        int[] colors = ShadowPainter.edgeColors;
        colors[0] = shadowPainter.startColor;
        colors[1] = shadowPainter.middleColor;
        colors[2] = shadowPainter.endColor;
        Paint paint = shadowPainter.edgePaint;
        paint.setShader(new LinearGradient(shadowRect.left, shadowRect.top, shadowRect.left, shadowRect.bottom, colors, ShadowPainter.edgePositions, Shader.TileMode.CLAMP));
        // save and restore keep the rotation from leaking into later drawing on the canvas.
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(shadowRect, paint);
        canvas.restore();
    }

    /**
     * atan of dy over dx gives -90 to 90 degrees; (3, 4) from (0, 0) gives about 53.13.
     */
    public final float angleDegrees() {
        // Angle of the line towards the origin command's point, in degrees.
        return (float) Math.toDegrees(Math.atan((origin.y - originX) / (origin.x - originY)));
    }
}
