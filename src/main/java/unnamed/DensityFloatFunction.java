/*
 * Wraps a MutableFloatState for one of two profile-sheet callbacks chosen by kind. With 0 the
 * argument is treated as a Float drag delta for onDragDelta; with any other kind it is treated as
 * a Density and converted by toSheetOffset.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.Density;

import com.quadavel.driver.ui.fragments.ProfileFragmentKt;

import kotlin.jvm.functions.Function1;

public final class DensityFloatFunction implements Function1 {

    public final int kind;

    public final MutableFloatState state;

    public DensityFloatFunction(MutableFloatState mutableFloatState, int kind) {
        this.kind = kind;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                float floatValue = (Float) obj;
                return ProfileFragmentKt.onDragDelta(this.state, floatValue);
            default:
                return ProfileFragmentKt.toSheetOffset(this.state, (Density) obj);
        }
    }
}
