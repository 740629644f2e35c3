/*
 * Composable restart lambda that calls one of two date-picker functions again with the slot,
 * callback and Long value captured when it was created. kind picks the target: 0 calls
 * datePickerSlider and any other value calls customDatePickerDialog. Compose calls invoke with a
 * Composer and an Integer. The Integer is ignored, and the stored changed mask, with its lowest
 * bit set, goes through updateChangedFlags before it is passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotLambda implements Function2 {
    public final int kind;
    public final Function3 slot;
    public final Function0 callback;
    public final Long value;
    public final int changed;

    /**
     * The fourth argument is the changed mask and the fifth is kind.
     */
    public ComposableSlotLambda(Function3 function3, Function0 function0, Long l, int i, int i2) {
        this.kind = i2;
        this.slot = function3;
        this.callback = function0;
        this.value = l;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int updateChangedFlags2;
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DateTimePickerKt.datePickerSlider(this.slot, this.callback, this.value, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DriverCertificationComponents.customDatePickerDialog(this.slot, this.callback, this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
