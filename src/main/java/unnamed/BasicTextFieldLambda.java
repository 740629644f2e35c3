/*
 * Function2 that carries a TextFieldSelectionState and an int key, and forwards them with the
 * Composer and int arguments to BasicTextFieldKt.d when kind is 0, or to BasicTextFieldKt.c for
 * every other kind.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BasicTextFieldLambda implements Function2 {
    public final int kind;
    public final TextFieldSelectionState state;
    public final int key;

    /**
     * Parameters arrive as state, key, kind, which is not the field order.
     */
    public BasicTextFieldLambda(TextFieldSelectionState textFieldSelectionState, int i, int i2) {
        this.kind = i2;
        this.state = textFieldSelectionState;
        this.key = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return BasicTextFieldKt.d(this.state, this.key, (Composer) obj, intValue);
            default:
                return BasicTextFieldKt.c(this.state, this.key, (Composer) obj, intValue);
        }
    }
}
