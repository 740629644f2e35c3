/*
 * Adapts five SliderDefaults drawing routines to a two-argument Kotlin function: variant picks the
 * routine, which receives the stored colors and enabled flag together with the DrawScope and
 * Offset given at call time.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function2;

public final class SliderDrawAction implements Function2 {
    // Selects which SliderDefaults drawing routine invoke() delegates to.
    public final int variant;
    public final SliderColors colors;
    public final boolean enabled;

    public SliderDrawAction(SliderColors colors, boolean enabled, int variant) {
        this.variant = variant;
        this.colors = colors;
        this.enabled = enabled;
    }

    /**
     * The arguments must be a DrawScope and an Offset in that order, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 3 map to fixed routines, and every other value, negatives included, falls
        // through to routine s.
        switch (this.variant) {
            case 0:
                return SliderDefaults.t(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
            case 1:
                return SliderDefaults.x(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
            case 2:
                return SliderDefaults.v(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
            case 3:
                return SliderDefaults.g(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
            default:
                return SliderDefaults.s(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
        }
    }
}
