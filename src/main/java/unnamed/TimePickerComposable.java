/*
 * Captures one time picker call as a Function2 of (Composer, Integer), so the call can be repeated
 * with a new composer. The constructor that is used fixes mode: the first sets 1 and routes invoke
 * to TimePickerKt.p, and the second sets 0 and routes it to TimePickerKt.v. Both forward the same
 * state, modifier and colors and the three int values unchanged, and pass the flags argument
 * boxed.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerComposable implements Function2 {
    public final int mode;
    public final TimePickerState state;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TimePickerComposable(TimePickerState timePickerState, Modifier modifier, TimePickerColors timePickerColors, int changed, int changed1, int defaults) {
        this.mode = 1;
        this.state = timePickerState;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.mode) {
            case 0:
                return TimePickerKt.v(this.state, this.modifier, this.colors, this.changed, this.changed1, this.defaults, (Composer) composer, (Integer) flags);
            default:
                return TimePickerKt.p(this.state, this.modifier, this.colors, this.changed, this.changed1, this.defaults, (Composer) composer, (Integer) flags);
        }
    }

    /**
     * Takes the same values in a different order; match arguments by type and name, because
     * changed, changed1 and defaults are all int and easy to swap.
     */
    public TimePickerComposable(Modifier modifier, int changed, TimePickerState timePickerState, int changed1, TimePickerColors timePickerColors, int defaults) {
        this.mode = 0;
        this.modifier = modifier;
        this.changed = changed;
        this.state = timePickerState;
        this.changed1 = changed1;
        this.colors = timePickerColors;
        this.defaults = defaults;
    }
}
