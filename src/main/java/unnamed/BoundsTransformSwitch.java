/*
 * Picks one of three library-provided bounds animation specs from a fixed kind code, so one class
 * can serve as several BoundsTransform lambdas.
 */
package unnamed;

import androidx.compose.animation.AnimateBoundsModifierKt;
import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.SharedBoundsNode;
import androidx.compose.animation.SharedTransitionDefaults;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class BoundsTransformSwitch implements BoundsTransform {
    public final int kind;

    public BoundsTransformSwitch(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.animation.BoundsTransform
    public final FiniteAnimationSpec createAnimationSpec(Rect rect, Rect rect2) {
        int i = this.kind;
        // Kinds 0 and 1 each map to their own call, and every other value, negative ones included,
        // falls to the default. Both rects go through unchanged in each branch.
        switch (i) {
            case 0:
                return AnimateBoundsModifierKt.a(rect, rect2);
            case 1:
                return SharedBoundsNode.a(rect, rect2);
            default:
                return SharedTransitionDefaults.a(rect, rect2);
        }
    }
}
