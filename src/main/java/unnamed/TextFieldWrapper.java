/*
 * Captures every argument of SetPayeeComponentsKt.inputRow so the row can be drawn later, when
 * Compose invokes this with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {

    public final String label;

    public final TextFieldValue value;

    public final Function1 onValueChange;

    public final String hint;

    public final int option;

    public final VisualTransformation visualTransformation;

    public final int changed;

    public final int defaults;

    public TextFieldWrapper(String str, TextFieldValue textFieldValue, Function1 function1, String str2, int option, VisualTransformation visualTransformation, int changed, int defaults) {
        this.label = str;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.hint = str2;
        this.option = option;
        this.visualTransformation = visualTransformation;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The incoming integer is read but ignored. The captured changed flags are used instead, with
     * bit 0 forced on through updateChangedFlags, and defaults is passed unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SetPayeeComponentsKt.inputRow(this.label, this.value, this.onValueChange, this.hint, this.option, this.visualTransformation, composable, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
