/*
 * Holds a checkbox's checked flag and its change handler as a no-argument callback. On invoke it
 * passes both to one of two CheckboxKt functions, picked by mode, and returns that function's
 * result.
 */
package unnamed;

import androidx.compose.material3.CheckboxKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxToggleAction implements Function0 {
    public final int mode;
    public final Function1 onCheckedChange;
    public final boolean checked;

    public CheckboxToggleAction(int mode, boolean checked, Function1 onCheckedChange) {
        this.mode = mode;

        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        boolean isChecked = this.checked;
        Function1 onChange = this.onCheckedChange;
        Object result;
        // Mode 0 selects e; every other value, not only 1, selects a.
        if (mode == 0) {
            result = CheckboxKt.e(onChange, isChecked);
        } else {
            result = CheckboxKt.a(onChange, isChecked);
        }

        return result;
    }
}
