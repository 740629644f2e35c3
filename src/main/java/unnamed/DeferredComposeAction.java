/*
 * Zero-argument callback that pairs a boolean with one target object. invoke passes both to one of
 * four Compose foundation or material3 helpers chosen by kind and returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class DeferredComposeAction implements Function0 {
    public final int kind;
    public final boolean flag;
    /**
     * The untyped target is cast per kind: MutableValueHolder for 0, Function0 for 1,
     * LegacyPlatformTextInputServiceAdapter for 2 and FocusRequester otherwise. A mismatched type
     * throws ClassCastException when invoke runs, not at construction.
     */
    public final Object target;

    public DeferredComposeAction(int kind, boolean flag, Object target) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return BasicTextFieldKt.j(this.flag, ((MutableValueHolder)this.target));
            }
            case 1: {
                return ContextMenuUiKt.d(this.flag, ((Function0)this.target));
            }
            case 2: {
                return CoreTextFieldKt.c(this.flag, ((LegacyPlatformTextInputServiceAdapter)this.target));
            }
            default: {
                return ExposedDropdownMenuKt.b(this.flag, ((FocusRequester)this.target));
            }
        }
    }
}
