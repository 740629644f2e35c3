/*
 * Wraps a call to FunctionButtonsKt.FunctionButton as a two-argument composable callback, holding
 * the type, label text, click action and int arguments captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    public final String text;
    public final Function0 action;
    public final int type;
    public final int flags;
    public final int changed;
    public final int defaultFlags;

    public ComposeCallLambda(int i, String str, Function0 function0, int i2, int i3, int i4) {
        this.type = i;
        this.text = str;
        this.action = function0;
        this.flags = i2;
        this.changed = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed value is OR-ed with 1 and passed through updateChangedFlags before
        // the call; the Integer argument is only null-checked by getClass and otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FunctionButtonsKt.FunctionButton(this.type, this.text, this.action, this.flags, composer, updateChangedFlags, this.defaultFlags);
        // Returns Unit.INSTANCE whatever FunctionButton does.
        return Unit.INSTANCE;
    }
}
