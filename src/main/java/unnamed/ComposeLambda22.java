/*
 * One Function2 class serves as the restart callback for three composables whose only inputs are
 * their changed flags. The kind fixed at construction picks the target, and the stored changed
 * value is passed along.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda22 implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * The constructor takes changed before kind, the reverse of the argument order used by the
     * sibling two-int constructors of other lambdas here.
     */
    public ComposeLambda22(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                return MainBottomNavFragmentKt.updateMainBottomNavScreen$lambda$25$lambda$24(this.changed, ((Composer)composerArg), ((Integer)changedArg).intValue());
            }
            case 1: {
                return ReportDrawnKt.d(this.changed, ((Composer)composerArg), ((Integer)changedArg).intValue());
            }
            default: {
                // The default case ignores changedArg. It passes updateChangedFlags(changed | 1)
                // to WaybillDivider and returns Unit. Cases 0 and 1 forward changedArg and return
                // their callee's result.
                WaybillComponents.WaybillDivider(((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
