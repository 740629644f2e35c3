/*
 * Function over a SeekableTransitionState that takes a Long: kind 0 passes it to
 * SeekableTransitionState.c, and any other kind to b. A non-Long argument throws
 * ClassCastException before either call.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

import kotlin.jvm.functions.Function1;

public final class SeekableStateFunction implements Function1 {

    public final int kind;

    public final SeekableTransitionState state;

    public SeekableStateFunction(SeekableTransitionState seekableTransitionState, int kind) {
        this.kind = kind;
        this.state = seekableTransitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        Long value = (Long) obj;
        switch (this.kind) {
            case 0:
                return SeekableTransitionState.c(this.state, value);
            default:
                return SeekableTransitionState.b(this.state, value);
        }
    }
}
