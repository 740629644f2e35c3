/*
 * Function1 bound to a TopAppBarState that forwards that state, with the argument, to one of two
 * app bar helpers.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class TopAppBarLambda2 implements Function1 {
    public final int kind;
    public final TopAppBarState state;

    public TopAppBarLambda2(TopAppBarState topAppBarState, int i) {
        this.kind = i;
        this.state = topAppBarState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        TopAppBarState topAppBarState = this.state;
        // Kind 0 expects an IntSize and calls u; any other kind expects an AnimationScope and
        // calls f. A mismatched argument throws ClassCastException.
        switch (i) {
            case 0:
                result = AppBarKt.u(topAppBarState, (IntSize) obj);
                break;
            default:
                result = AppBarKt.f(topAppBarState, (AnimationScope) obj);
                break;
        }
        return result;
    }
}
