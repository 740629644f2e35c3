/*
 * Captures a Placeable and an x and y offset as a one-argument function over a PlacementScope. It
 * passes x, the placeable, y and the scope to one of three static placement helpers, picked by the
 * mode.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.layout.InsetsPaddingModifierNode;
import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementThunk implements Function1 {
    public final int type;
    /**
     * This constructor always sets mode 1 and takes x and y before the placeable, the reverse of
     * the four-argument constructor's order.
     */
    public PlacementThunk(int x, int y, Placeable placeable) {
        this.type = 1;

        this.x = x;

        this.placeable = placeable;
        this.y = y;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        // Mode 2, or any other value outside 0 and 1, reaches the ScrollNode branch.
        switch (this.type) {
            case 0:
                return InsetsPaddingModifierNode.c(this.x, this.placeable, this.y, placementScope);
            case 1:
                return MinimumInteractiveModifierNode.a(this.x, this.placeable, this.y, placementScope);
            default:
                return ScrollNode.c(this.x, this.placeable, this.y, placementScope);
        }
    }
    public PlacementThunk(Placeable placeable, int x, int y, int type) {
        this.type = type;

        this.x = x;

        this.placeable = placeable;
        this.y = y;
    }
    public final int y;

    public final int x;

    public final Placeable placeable;

}
