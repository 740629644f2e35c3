/*
 * Graphics-layer block for a navigation drawer that calls either NavigationDrawerKt.F or
 * NavigationDrawerKt.G, chosen by kind. Both calls receive the predictive-back state and open flag
 * captured at construction, plus the scope.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class DrawerAnimation implements Function1 {
    /**
     * 0 selects F; any other value selects G.
     */
    public final int kind;
    public final DrawerPredictiveBackState state;
    public final boolean isOpen;

    public DrawerAnimation(DrawerPredictiveBackState drawerPredictiveBackState, boolean isOpen, int kind) {
        this.kind = kind;
        this.state = drawerPredictiveBackState;
        this.isOpen = isOpen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        switch (kind) {
            case 0:
                boolean open = isOpen;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) scope;
                return NavigationDrawerKt.F(state, open, graphicsLayerScope);
            default:
                boolean open2 = isOpen;
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) scope;
                return NavigationDrawerKt.G(state, open2, graphicsLayerScope2);
        }
    }
}
