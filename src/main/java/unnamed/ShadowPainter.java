/*
 * Holds the paints, path and gradient arrays for a gradient fill. applyBaseColor derives three
 * colors from one base color, with alpha falling from 68 to 20 to 0. The constructor prepares the
 * paints in an order the calls depend on.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    public final Path path = new Path();
    public final Paint clearPaint;
    /**
     * Despite the name, this holds a full color: the base RGB with alpha 68. midAlpha and endAlpha
     * use alpha 20 and 0.
     */
    public int startAlpha;
    public int midAlpha;
    public int endAlpha;
    public final Paint shadowPaint;
    public final Paint blurPaint;
    public final Paint copyPaint;
    /**
     * Static, so every instance shares these arrays. The color arrays start zeroed, and the stop
     * arrays fix gradient positions at 0, 0.5 and 1.
     */
    public static final int[] colors3;
    public static final float[] stops3;
    public static final int[] colors4;
    public static final float[] stops4;

    public final void applyBaseColor(int colorNoAlpha) {
        this.startAlpha = ColorUtils.setAlphaComponent(colorNoAlpha, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(colorNoAlpha, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(colorNoAlpha, 0);
        this.shadowPaint.setColor(this.startAlpha);
    }

    static {
        stops3 = new float[]{0.0f, 0.5f, 1.0f};
        colors4 = new int[4];
        stops4 = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }

    public ShadowPainter() {
        this.shadowPaint = new Paint();
        this.clearPaint = new Paint();
        // shadowPaint must exist before this call, because applyBaseColor sets its color. Only the
        // RGB of the argument matters, since its alpha is replaced.
        this.applyBaseColor(-16777216);
        this.clearPaint.setColor(0);
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // Built from blurPaint after the style is set, so it starts with the same flags and FILL
        // style.
        this.copyPaint = new Paint(this.blurPaint);
    }

    static {
        // A second static block. Both blocks run once, in source order, when the class loads, so
        // all four arrays exist before any instance is made.
        colors3 = new int[3];
    }
}
