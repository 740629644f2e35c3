/*
 * Holds three Function0 actions and a flag word so Compose can call one of two composables again
 * with a Composer. Kind 0 calls ImagePickerDialog with flags passed through updateChangedFlags
 * after setting its lowest bit, ignores the second invoke argument and returns Unit. Other kinds
 * call invokePrivacyScreen with flags and the second argument unboxed as int, and return its
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quadavel.driver.ui.fragments.PrivacyFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrivacyActionLambda implements Function2 {
    public final int kind;
    public final Function0 onActionA;
    public final Function0 onActionB;
    public final int flags;
    public final Function0 onActionC;

    public PrivacyActionLambda(final Function0 function, final Function0 function1, final Function0 function2, final int flags, final int kind) {
        this.kind = kind;
        this.onActionA = function;
        this.onActionB = function1;
        this.onActionC = function2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                return PrivacyFragmentKt.invokePrivacyScreen((Function0<Unit>)this.onActionA, (Function0<Unit>)this.onActionB, (Function0<Unit>)this.onActionC, this.flags, (Composer)o, (int)o2);
            }
            case 0: {
                ImagePickerDialogKt.ImagePickerDialog(this.onActionA, this.onActionB, this.onActionC, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
