/*
 * One-argument drawing callback that serves two unrelated call sites through shared Object fields.
 * Each constructor fixes kind and fills capturedA, capturedB and capturedC with differently typed
 * values, and invoke casts them back according to kind. Kind 0 draws through
 * AndroidSelectionHandles_androidKt.e in a ContentDrawScope, and kind 1 updates a
 * GraphicsLayerScope through WideNavigationRailKt.i.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationRailDrawLambda implements Function1 {
    /**
     * Holds a Function0 for kind 0 or an Animatable for kind 1, and capturedB and capturedC
     * likewise depend on kind, so the casts in invoke only hold for values stored by the
     * constructor that set that kind.
     */
    public final Object capturedA;
    public final boolean visible;
    public final Object capturedB;
    public final int kind;
    public final Object capturedC;

    public NavigationRailDrawLambda(final Animatable animatable, final ModalWideNavigationRailState state, final RailPredictiveBackState predictiveBackState, final boolean visible) {
        this.kind = 1;
        this.capturedA = animatable;
        this.capturedB = state;
        this.capturedC = predictiveBackState;
        this.visible = visible;
    }

    public NavigationRailDrawLambda(final Function0 function, final boolean visible, final ImageBitmap image, final ColorFilter colorFilter) {
        this.kind = 0;
        this.capturedA = function;
        this.visible = visible;
        this.capturedB = image;
        this.capturedC = colorFilter;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                return AndroidSelectionHandles_androidKt.e((Function0)this.capturedA, this.visible, (ImageBitmap)this.capturedB, (ColorFilter)this.capturedC, (ContentDrawScope)o);
            }
            // Only the two constructors set kind, so this branch is reached only for kind 1.
            default: {
                return WideNavigationRailKt.i((Animatable)this.capturedA, (ModalWideNavigationRailState)this.capturedB, (RailPredictiveBackState)this.capturedC, this.visible, (GraphicsLayerScope)o);
            }
        }
    }
}
