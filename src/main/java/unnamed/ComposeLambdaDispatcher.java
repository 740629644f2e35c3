/*
 * Three constructors fill the same five fields for different targets: the Modifier form fixes
 * firstArg at 0, the String form fixes it at 2, and the general form takes it as the last
 * argument. secondArg and $function are stored untyped and cast only when invoke runs, so the
 * objects supplied must match the case that firstArg selects.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 按 firstArg 分派到对应的可组合函数，供重组时以相同参数重新调用。
public final class ComposeLambdaDispatcher implements Function2 {
    public final boolean $enabled;
    public final Object $function;
    public final int $type;
    public final int firstArg;
    public final Object secondArg;

    public ComposeLambdaDispatcher(Modifier modifier, Function0 function0, boolean z, int i) {
        this.firstArg = 0;
        this.secondArg = modifier;
        this.$function = function0;
        this.$enabled = z;
        this.$type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The boxed flag integer from the runtime is unboxed here and handed to the typed
        // overload.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public ComposeLambdaDispatcher(boolean z, Object obj, Object obj2, int i, int i2) {
        this.firstArg = i2;
        this.$enabled = z;
        this.secondArg = obj;
        this.$function = obj2;
        this.$type = i;
    }

    public ComposeLambdaDispatcher(String str, boolean z, Function0 function0, int i) {
        this.firstArg = 2;
        this.secondArg = str;
        this.$enabled = z;
        this.$function = function0;
        this.$type = i;
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.firstArg) {
            case 0:
                // Cases 0, 1 and the default pass the runtime's flag integer straight through,
                // with $type as a separate argument.
                return AndroidSelectionHandles_androidKt.d((Modifier) this.secondArg, (Function0) this.$function, this.$enabled, this.$type, composer, i);
            case 1:
                return LabelKt.c(this.$enabled, (TooltipState) this.secondArg, (MutableInteractionSource) this.$function, this.$type, composer, i);
            case 2:
                // Only case 2 ignores the runtime integer and rebuilds its flags from $type with
                // the lowest bit set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$type | 1);
                SetPayeeComponentsKt.payeeTypeButton((String) this.secondArg, this.$enabled, (Function0) this.$function, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Any firstArg other than 0, 1 or 2 lands here and expects a ResolvedTextDirection
                // in secondArg and a TextFieldSelectionManager in $function.
                return TextFieldSelectionManagerKt.c(this.$enabled, (ResolvedTextDirection) this.secondArg, (TextFieldSelectionManager) this.$function, this.$type, composer, i);
        }
    }
}
