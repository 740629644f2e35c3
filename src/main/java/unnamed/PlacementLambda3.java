/*
 * A Function1 that receives a Placeable.PlacementScope and forwards it, with the captured
 * placeable and offset, to AccessibilityUtilKt.e when caseIndex is 0, or to AccessibilityUtilKt.b
 * for any other index.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda3 implements Function1 {
    public final int caseIndex;
    public final Placeable placeable;
    public final int offset;

    /**
     * Parameters arrive as offset, caseIndex, placeable, which differs from the field order, so
     * callers must follow this order.
     */
    public PlacementLambda3(int offset, int caseIndex, Placeable placeable) {
        this.caseIndex = caseIndex;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        int offset = this.offset;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (caseIndex) {
            case 0:
                return AccessibilityUtilKt.e(placeable, offset, placementScope);
            default:
                return AccessibilityUtilKt.b(placeable, offset, placementScope);
        }
    }
}
