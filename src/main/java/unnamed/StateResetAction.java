/*
 * A Function0 over one captured MutableState, with caseIndex choosing what happens to that state.
 * Indices 0, 1, 2, 18, 24 and 25 hand the state to library functions and return their results.
 * Index 8 clears the state to null and 26 flips a Boolean. 27 stores Sentinels.delta and the
 * default stores Sentinels.alpha. Every other index from 3 to 23 stores false and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final MutableState state;
    /**
     * Values above 27 or below 0 take the default branch.
     */
    public final int caseIndex;

    /**
     * caseIndex is the second argument but is stored first; the state field is final, so it is
     * never replaced after construction.
     */
    public StateResetAction(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int caseIndex0 = this.caseIndex;
        MutableState mutableState = this.state;
        switch(caseIndex0) {
            case 0: {
                return AndroidTextContextMenuToolbarProvider_androidKt.a(mutableState);
            }
            case 1: {
                return BasicTextContextMenuProviderKt.d(mutableState);
            }
            case 2: {
                return BasicTextKt.p(mutableState);
            }
            case 3: {
                // The false-setting branches are identical: each writes false whatever the
                // previous value was, then returns Unit.
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 4: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 5: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 6: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 7: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 8: {
                // The only branch that stores null instead of a Boolean.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            }
            case 9: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 10: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 11: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 12: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 13: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 14: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 15: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 16: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 17: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 18: {
                return DatePickerKt.x(mutableState);
            }
            case 19: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 20: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 21: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 22: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 23: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 24: {
                return DragHandleKt.e(mutableState);
            }
            case 25: {
                return DragHandleKt.d(mutableState);
            }
            case 26: {
                // Inverts the stored Boolean: for true, 1 ^ 1 is 0 and false is stored; for false,
                // 1 ^ 0 is 1 and true is stored. A state holding null or a non-Boolean throws on
                // the cast or the unboxing.
                mutableState.setValue(((1 ^ (((Boolean)mutableState.getValue()).booleanValue() ? 1 : 0)) == 0 ? false : true));
                return Unit.INSTANCE;
            }
            case 27: {
                // Stores the Sentinels value itself, as does the default branch with
                // Sentinels.alpha.
                mutableState.setValue(Sentinels.delta);
                return Unit.INSTANCE;
            }
            default: {
                mutableState.setValue(Sentinels.alpha);
                return Unit.INSTANCE;
            }
        }
    }
}
