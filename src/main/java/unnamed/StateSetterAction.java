/*
 * No-argument action that changes one MutableState in a way chosen by kind. Most kinds store a
 * fixed Sentinels value or a Boolean, three pass the state to helper functions, and two trim the
 * last character of a String state. Each call returns Unit, except the helper kinds, which return
 * their helper's result.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.MutableState;

import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class StateSetterAction implements Function0 {
    /**
     * Kinds 0, 2-5, 7-12 and 14 all store Sentinels.mu. Kinds 15, 28 and any value above 28 or
     * below 0 store FALSE, and kind 25 stores TRUE.
     */
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Sentinels.zeta);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(Sentinels.epsilon);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 13:
                mutableState.setValue(Sentinels.eta);
                return Unit.INSTANCE;
            case 14:
                mutableState.setValue(Sentinels.mu);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 16:
                mutableState.setValue(Sentinels.theta);
                return Unit.INSTANCE;
            case 17:
                mutableState.setValue(Sentinels.iota);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(Sentinels.kappa);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(Sentinels.lambdaMarker);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(Sentinels.gamma);
                return Unit.INSTANCE;
            case 21:
                mutableState.setValue(Sentinels.beta);
                return Unit.INSTANCE;
            case 22:
                // Kind 22 goes to ExposedDropdownMenuBoxScope.c, and kinds 26 and 27 go to
                // MainBottomNavFragmentKt; their results are returned unchanged.
                return ExposedDropdownMenuBoxScope.c(mutableState);
            case 23:
                // Kind 23 trims only a non-empty string: for example, "123" becomes "12", while ""
                // is left as it is and nothing is written.
                if (((String) mutableState.getValue()).length() > 0) {
                    mutableState.setValue(StringsKt.dropLast((String) mutableState.getValue(), 1));
                }
                return Unit.INSTANCE;
            case 24:
                // Kind 24 trims with no length check; dropLast on "" returns "", so an empty value
                // is written back as "" instead of failing. Kinds 23 and 24 both need a String
                // state, or the cast throws ClassCastException.
                mutableState.setValue(StringsKt.dropLast((String) mutableState.getValue(), 1));
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                return MainBottomNavFragmentKt.incrementRefreshCounter(mutableState);
            case 27:
                return MainBottomNavFragmentKt.resetTargetTab(mutableState);
            case 28:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
