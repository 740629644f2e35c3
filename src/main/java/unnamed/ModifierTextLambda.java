/*
 * Stores the arguments of WatermarkKt.drawWatermark so Compose can re-run the call as a Function2
 * of a composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final float startPadding;
    public final float endPadding;
    public final int changedFlags;

    public ModifierTextLambda(Modifier modifier, String text, float startPadding, float endPadding, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unusedFlags) {
        Composer composer2 = (Composer) composer;
        ((Integer) unusedFlags).getClass();
        // The Integer argument is only checked for null through getClass(). The flags come from
        // changedFlags with bit 0 set before RecomposeScopeImplKt.updateChangedFlags processes
        // them, so 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WatermarkKt.drawWatermark(this.modifier, this.text, this.startPadding, this.endPadding, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
