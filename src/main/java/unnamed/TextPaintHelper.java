/*
 * Static pass-throughs to the Paint and StaticLayout.Builder setters for font variation settings
 * and justification mode.
 */
package unnamed;

import android.graphics.Paint;
import android.text.StaticLayout;

public abstract class TextPaintHelper {
    public static final void setFontVariation(Paint paint, String string) {
        paint.setFontVariationSettings(string);
    }

    public static final void resetFontVariation(Paint paint) {
        // Passing null clears any variation settings set earlier.
        paint.setFontVariationSettings(null);
    }

    public static final void setJustificationMode(StaticLayout.Builder builder, int n) {
        builder.setJustificationMode(n);
    }
}
