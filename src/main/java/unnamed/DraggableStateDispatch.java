/*
 * Wraps one captured State in a Function1 whose kind chooses one of five library calls, each
 * taking that State and the invoke argument cast to DrawScope, Offset or boxed Float.
 */
package unnamed;

import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.Scrollable2DStateKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument lambdas that capture a {@link State}, selected by {@code kind}.
 */
public final class DraggableStateDispatch implements Function1 {

    /**
     * Values 0 to 3 pick a case; 4 and every other value take the default branch.
     */
    public final int kind;
    public final State state;

    public DraggableStateDispatch(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument of the wrong type for the chosen kind throws ClassCastException at the cast.
        switch (kind) {
            case 0: return DefaultSingleRowTopAppBarOverride.e(state, (DrawScope) arg);
            case 1: return Draggable2DKt.b(state, (Offset) arg);
            case 2: return DraggableKt.a(state, (Float) arg);
            case 3: return Scrollable2DStateKt.a(state, (Offset) arg);
            default: return ScrollableStateKt.a(state, (Float) arg);
        }
    }
}
