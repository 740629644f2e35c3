/*
 * Paints the shadow of an arc segment as a radial gradient, using the paint and path of the
 * ShadowPainter it is given and its static color and stop arrays. draw fills the four colors
 * according to the sign of the sweep, sets the two middle stops from the shadow size, scales the
 * canvas so the round gradient follows elliptical bounds, and draws the arc as a wedge. For a
 * non-negative sweep it also rebuilds the wedge path, clips it out of the drawing area and paints
 * it with the clear paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowDrawable
extends ShadowDrawable {
    public final ArcPathSegment params;

    @Override
    public void draw(Matrix matrix, ShadowPainter shadowPainter, int n, Canvas canvas) {
        RectF rectF = ArcPathSegment.tempRect;
        float f = this.params.startAngle;
        float f2 = this.params.sweepAngle;
        // ArcPathSegment keeps left, top, right, bottom in its fields top, bottom, left, right.
        RectF rectF2 = new RectF(this.params.top, this.params.bottom, this.params.left, this.params.right);
        // A negative sweep leaves the bounds un-inset and reverses the order of the three painter
        // values in the colors.
        boolean bl = this.params.sweepAngle < 0.0f;
        Paint paint = shadowPainter.blurPaint;
        Path path = shadowPainter.path;
        if (bl) {
            // colors4 and stops4 are static arrays shared by every drawable and rewritten on each
            // draw, so one draw must finish using them before another rewrites them.
            int[] nArray2 = ShadowPainter.colors4;
            int[] nArray3 = ShadowPainter.colors4;
            int[] nArray4 = ShadowPainter.colors4;
            int n2 = shadowPainter.endAlpha;
            nArray2[2] = shadowPainter.midAlpha;
            nArray3[1] = n2;
            nArray4[0] = 0;
            nArray2[3] = shadowPainter.startAlpha;
        } else {
            path.rewind();
            path.moveTo(rectF2.centerX(), rectF2.centerY());
            path.arcTo(rectF2, f, f2);
            path.close();
            // Grows the bounds by the shadow size n on every side, for example from 80 wide to 100
            // wide for n = 10.
            rectF2.inset(-n, -n);
            int[] nArray5 = ShadowPainter.colors4;
            int[] nArray6 = ShadowPainter.colors4;
            int[] nArray7 = ShadowPainter.colors4;
            int n3 = shadowPainter.startAlpha;
            nArray5[2] = shadowPainter.midAlpha;
            nArray6[1] = n3;
            nArray7[0] = 0;
            nArray5[3] = shadowPainter.endAlpha;
        }
        float f3 = rectF2.width() / 2.0f;
        // A zero-width bounds gives no radius, and RadialGradient needs a positive one.
        if (f3 <= 0.0f) {
            return;
        }
        // Example: radius 50 and n = 10 give stops 0.8 and 0.9, so the color ramp covers the outer
        // fifth of the radius.
        float f4 = 1.0f - (float)n / f3;
        ShadowPainter.stops4[1] = f4;
        ShadowPainter.stops4[2] = f4 + (1.0f - f4) / 2.0f;
        paint.setShader((Shader)new RadialGradient(rectF2.centerX(), rectF2.centerY(), f3, ShadowPainter.colors4, ShadowPainter.stops4, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scales y by height over width so the circular gradient fits elliptical bounds.
        canvas.scale(1.0f, rectF2.height() / rectF2.width());
        if (!bl) {
            // Only a non-negative sweep rebuilds the path in this call, so only then is it clipped
            // out and cleared.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowPainter.clearPaint);
        }
        canvas.drawArc(rectF2, f, f2, true, paint);
        canvas.restore();
    }

    public ArcShadowDrawable(ArcPathSegment arcPathSegment) {
        this.params = arcPathSegment;
    }
}
