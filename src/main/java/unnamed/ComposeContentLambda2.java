/*
 * Restart lambda for a composable field: it captures every argument of one call and replays that
 * call with the composer supplied on recomposition. The variant picks PrimaryField (0) or
 * SecondaryField (any other value), and both receive the same modifier, action, value, two texts
 * with their change callbacks, and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onAction;
    public final Long value;
    public final String firstText;
    public final Function1 onFirstChange;
    public final String secondText;
    public final Function1 onSecondChange;
    /**
     * Changed-flags of the captured call, passed through updateChangedFlags on each replay.
     */
    public final int changed;

    public ComposeContentLambda2(Modifier modifier, Function0 function0, Long l, String str, Function1 function1, String secondStr, Function1 secondFunction, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onAction = function0;
        this.value = l;
        this.firstText = str;
        this.onFirstChange = function1;
        this.secondText = secondStr;
        this.onSecondChange = secondFunction;
        this.changed = i;
    }

    /**
     * The second argument is ignored. Setting the low bit, which Compose uses as its force flag,
     * makes the replayed call run rather than be skipped. Both branches return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FieldComposables.PrimaryField(this.modifier, this.onAction, this.value, this.firstText, this.onFirstChange, this.secondText, this.onSecondChange, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FieldComposables.SecondaryField(this.modifier, this.onAction, this.value, this.firstText, this.onFirstChange, this.secondText, this.onSecondChange, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
