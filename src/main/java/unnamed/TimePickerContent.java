/*
 * Stores a time picker's state, modifier, colours and flags. When invoked with a Composer and a
 * boxed changed value, it passes them to one of three TimePickerKt functions chosen by the mode,
 * in the order state, modifier, colours, composer, flags, changed.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    public final int type;

    /**
     * This constructor always selects mode 1 and takes colours before state, unlike the
     * five-argument constructor.
     */
    public TimePickerContent(Modifier modifier, TimePickerColors timePickerColors, TimePickerState timePickerState, int flags) {
        this.type = 1;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.state = timePickerState;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Modes 0 and 1 are explicit, and every other value goes to TimePickerKt.e. The second
        // argument must be an Integer, or the cast throws.
        switch (this.type) {
            case 0:
                return TimePickerKt.K(this.state, this.modifier, this.colors, (Composer) composer, this.flags, ((Integer) changed).intValue());
            case 1:
                return TimePickerKt.i(this.state, this.modifier, this.colors, (Composer) composer, this.flags, ((Integer) changed).intValue());
            default:
                return TimePickerKt.e(this.state, this.modifier, this.colors, (Composer) composer, this.flags, ((Integer) changed).intValue());
        }
    }
    public final TimePickerState state;
    public final TimePickerColors colors;
    public final Modifier modifier;
    public final int flags;

    public TimePickerContent(Modifier modifier, TimePickerState timePickerState, TimePickerColors timePickerColors, int flags, int type) {
        this.type = type;
        this.modifier = modifier;
        this.state = timePickerState;
        this.colors = timePickerColors;
        this.flags = flags;
    }

}
