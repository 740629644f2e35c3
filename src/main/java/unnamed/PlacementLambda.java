/*
 * Placement step for a layout: captures one measured Placeable and, when run with a
 * Placeable.PlacementScope, forwards both to one of sixteen static helpers chosen by the kind
 * fixed at construction. The helpers come from Material3, foundation text and lazy layout code,
 * and from Coil's ConstraintsSizeResolver and ContentPainterNode.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifierNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.ClockFaceSizeModifier;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.layout.Placeable;

import coil.compose.ConstraintsSizeResolver;
import coil.compose.ContentPainterNode;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    /**
     * Values 0 to 14 each select their own helper; any other value, 15 or negative included, runs
     * TooltipKt.d.
     */
    public final int kind;
    /**
     * Held for the object's lifetime and passed to the helper on every invoke.
     */
    public final Placeable placeable;

    /**
     * Takes the kind first and the placeable second, the reverse of the other getters in this
     * package.
     */
    public PlacementLambda(int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
    }

    /**
     * The scope is cast to Placeable.PlacementScope, so any other argument throws
     * ClassCastException before a helper runs.
     */
    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                // Each helper's return value becomes the lambda's result unchanged.
                return AppBarKt.y(this.placeable, (Placeable.PlacementScope) scope);
            case 1:
                return BadgeKt.d(this.placeable, (Placeable.PlacementScope) scope);
            case 2:
                return ClockFaceSizeModifier.a(this.placeable, (Placeable.PlacementScope) scope);
            case 3:
                return ConstraintsSizeResolver.a(this.placeable, (Placeable.PlacementScope) scope);
            case 4:
                return ContentPainterNode.a(this.placeable, (Placeable.PlacementScope) scope);
            case 5:
                return DragHandleKt.c(this.placeable, (Placeable.PlacementScope) scope);
            case 6:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.g(this.placeable, (Placeable.PlacementScope) scope);
            case 7:
                return LazyLayoutBeyondBoundsProviderModifierNode.a(this.placeable, (Placeable.PlacementScope) scope);
            case 8:
                // Kinds 8 and 9 both go to SliderDefaults, to o and p respectively.
                return SliderDefaults.o(this.placeable, (Placeable.PlacementScope) scope);
            case 9:
                return SliderDefaults.p(this.placeable, (Placeable.PlacementScope) scope);
            case 10:
                return TextAnnotatedStringNode.b(this.placeable, (Placeable.PlacementScope) scope);
            case 11:
                return TextFieldImplKt.b(this.placeable, (Placeable.PlacementScope) scope);
            case 12:
                return TextFieldSizeKt.b(this.placeable, (Placeable.PlacementScope) scope);
            case 13:
                return TextFieldTextLayoutModifierNode.a(this.placeable, (Placeable.PlacementScope) scope);
            case 14:
                return TextStringSimpleNode.c(this.placeable, (Placeable.PlacementScope) scope);
            // For example kind 20 runs TooltipKt.d just as kind 15 does.
            default:
                return TooltipKt.d(this.placeable, (Placeable.PlacementScope) scope);
        }
    }
}
