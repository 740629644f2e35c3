/*
 * A Function0 that, each time it is invoked, computes a float from the stored Density and returns
 * it boxed as a Float. The call used is picked from seven static or companion calls by the classId
 * fixed at construction, so one class serves several call sites.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityToFloatProvider implements Function0 {
    /**
     * 0 to 5 each pick a specific call. Any other value, such as 6 or -1, falls through to
     * SwipeToDismissBoxState.b.
     */
    public final int classId;
    public final Density density;

    public DensityToFloatProvider(Density density, int i) {
        this.classId = i;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        Density density = this.density;
        float result;
        switch (this.classId) {
            case 0:
                result = AnchoredDraggableKt.d(density);
                break;
            case 1:
                result = ModalWideNavigationRailState.c(density);
                break;
            case 2:
                result = SheetState.f(density);
                break;
            case 3:
                result = SheetState.d(density);
                break;
            case 4:
                result = ((SheetState.Companion) null).b(density);
                break;
            case 5:
                result = ((SheetState.Companion) null).d(density);
                break;
            default:
                result = SwipeToDismissBoxState.b(density);
                break;
        }
        // The float is boxed because Function0.invoke returns Object.
        return Float.valueOf(result);
    }
}
