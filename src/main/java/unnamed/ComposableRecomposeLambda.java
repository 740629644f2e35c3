/*
 * Re-runs one of two date-row composables with the arguments captured at construction, taking the
 * Composer and an int from the caller. Kind 0 selects driverLicenseDateRow, and any other value
 * selects dateSelectionRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeLambda implements Function2 {
    public final int kind;
    public final String tag;
    public final Long value;
    public final Function0 block;
    public final String label;
    public final int changed;
    public final int flags;

    /**
     * Kind is the last parameter, with changed and flags just before it, so the arguments (tag,
     * value, block, label, 8, 0, 1) build the dateSelectionRow variant.
     */
    public ComposableRecomposeLambda(String str, Long l, Function0 function0, String str2, int i, int i2, int i3) {
        this.kind = i3;
        this.tag = str;
        this.value = l;
        this.block = function0;
        this.label = str2;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Sets the low bit of the stored changed mask before updateChangedFlags normalizes
                // it. The incoming int is unboxed but not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Flags is passed through unchanged as the final argument.
                DriverLicenseComponentsKt.driverLicenseDateRow(this.tag, this.value, this.block, this.label, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PersonalInfoComponentsKt.dateSelectionRow(this.tag, this.value, this.block, this.label, composer2, updateChangedFlags2, this.flags);
                return Unit.INSTANCE;
        }
    }
}
