/*
 * No-argument action over one MutableState. Kind 0 calls WideNavigationRailKt.l with the state;
 * any other kind resets the state to Sentinels.UNSET and returns Unit.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavRailAction implements Function0 {
    /**
     * 0 selects the l call; other values select the reset.
     */
    public final int kind;
    public final MutableState state;

    public NavRailAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                return WideNavigationRailKt.l(mutableState);
            default:
                mutableState.setValue(Sentinels.UNSET);
                return Unit.INSTANCE;
        }
    }
}
