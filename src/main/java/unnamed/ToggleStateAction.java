/*
 * No-argument action over two MutableState values, with its effect chosen by kind. It may clear or
 * set the flag, set the action state to true, or run a Function0 stored in the action state. Kind
 * 3 hands both states to RealNameAuthWebViewFragmentKt.updateAuthStates, and kind 4 does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.quadavel.driver.ui.fragments.RealNameAuthWebViewFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState flagState;
    public final MutableState actionState;

    /**
     * The context is not kept; this constructor always builds the kind 4 no-op.
     */
    public ToggleStateAction(Context context, MutableState flagState, MutableState actionState) {
        kind = 4;
        this.flagState = flagState;
        this.actionState = actionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = actionState;
        MutableState flag = flagState;
        switch (kind) {
            case 0:
                flag.setValue(false);
                mutableState.setValue(true);
                return Unit.INSTANCE;
            // The flag is cleared before the stored callback runs, and actionState must hold a
            // Function0 or the cast fails; kinds 1 and 2 behave alike.
            case 1:
                flag.setValue(false);
                ((Function0) mutableState.getValue()).invoke();
                return Unit.INSTANCE;
            case 2:
                flag.setValue(false);
                ((Function0) mutableState.getValue()).invoke();
                return Unit.INSTANCE;
            case 3:
                return RealNameAuthWebViewFragmentKt.updateAuthStates(flag, mutableState);
            case 4:
                return Unit.INSTANCE;
            case 5:
                flag.setValue(true);
                mutableState.setValue(true);
                return Unit.INSTANCE;
            // Same effect as kind 0.
            default:
                flag.setValue(false);
                mutableState.setValue(true);
                return Unit.INSTANCE;
        }
    }

    public ToggleStateAction(MutableState flagState, MutableState actionState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
        this.actionState = actionState;
    }
}
