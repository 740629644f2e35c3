/*
 * Defers a call to one of three functions that need four captured values plus the single argument
 * that invoke receives. Tags 0 and 1 pass a TextFieldCoreModifierNode, the int, a Placeable and a
 * MeasureScope, together with the incoming PlacementScope, to its b or c method. Any other tag
 * passes a CollectionType, the int, a Map and a String, together with the incoming
 * NavArgumentBuilder, to RouteSerializerKt.c.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ModifierPlacementFunction
implements Function1 {
    // Selects which target function the captured arguments are forwarded to.
    public final int tag;
    /**
     * A TextFieldCoreModifierNode for tags 0 and 1, and a CollectionType for any other tag.
     */
    public final Object target;
    public final int flags;
    /**
     * A Placeable for tags 0 and 1, but a Map for any other tag.
     */
    public final Object placeable;
    /**
     * A MeasureScope for tags 0 and 1, but a String for any other tag.
     */
    public final Object measureScope;

    @Override
    public Object invoke(Object object) {
        switch (this.tag) {
            case 0: {
                return TextFieldCoreModifierNode.b((TextFieldCoreModifierNode)this.target, this.flags, (Placeable)this.placeable, (MeasureScope)((MeasureScope)this.measureScope), (Placeable.PlacementScope)((Placeable.PlacementScope)object));
            }
            case 1: {
                return TextFieldCoreModifierNode.c((TextFieldCoreModifierNode)this.target, this.flags, (Placeable)this.placeable, (MeasureScope)((MeasureScope)this.measureScope), (Placeable.PlacementScope)((Placeable.PlacementScope)object));
            }
        }
        return RouteSerializerKt.c((CollectionType)this.target, this.flags, (Map)this.placeable, (String)this.measureScope, (NavArgumentBuilder)((NavArgumentBuilder)object));
    }

    /**
     * The order is flags, tag, then the three captured objects.
     */
    public ModifierPlacementFunction(int n, int n2, Object object, Object object2, Object object3) {
        this.tag = n2;
        this.target = object;
        this.flags = n;
        this.placeable = object2;
        this.measureScope = object3;
    }
}
