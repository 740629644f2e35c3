/*
 * Zero-argument function holding one AnchoredDraggableState; each invoke forwards that state to a
 * static accessor chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDragStateGetter implements Function0 {
    public final int kind;
    public final AnchoredDraggableState state;

    public AnchoredDragStateGetter(AnchoredDraggableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches a; every other value, negative ones included, reaches d.
        switch (this.kind) {
            case 0:
                return AnchoredDraggableState.a(this.state);
            default:
                return AnchoredDraggableState.d(this.state);
        }
    }
}
