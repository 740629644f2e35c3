/*
 * Abstract base for drawing a progress indicator: subclasses supply the background, label and
 * overlay drawing and the size, reading their settings from config.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class CanvasPainter {
    public final AbstractProgressIndicator config;
    /**
     * Not set by the constructor, so it stays null until it is assigned elsewhere.
     */
    public IndicatorDrawable painter;

    public CanvasPainter(AbstractProgressIndicator abstractProgressIndicator) {
        this.config = abstractProgressIndicator;
    }

    public abstract void drawBackground(Canvas canvas, float f);

    public abstract void drawLabel(Canvas canvas, Paint paint, float f, float f2, int i);

    public abstract void drawOverlay(Canvas canvas, Paint paint);

    public abstract int getHeight();

    public abstract int getWidth();
}
