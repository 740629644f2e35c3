/*
 * One Function2 class serves as the restart callback for three composables. invoke receives a
 * Composer and a boxed Integer, and the kind fixed at construction decides which composable runs
 * again with the stored modifier and changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxComposeLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public BoxComposeLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                return BoxKt.a(this.modifier, this.changed, ((Composer)composerArg), ((Integer)changedArg).intValue());
            }
            case 1: {
                // This case ignores changedArg. It ORs 1 into the stored flags, passes them
                // through updateChangedFlags and returns Unit. The other two cases forward
                // changedArg unchanged and return whatever the callee returns.
                PaymentQuoteComponentsKt.quoteTitleSection(this.modifier, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                return TimePickerKt.k(this.modifier, this.changed, ((Composer)composerArg), ((Integer)changedArg).intValue());
            }
        }
    }
}
