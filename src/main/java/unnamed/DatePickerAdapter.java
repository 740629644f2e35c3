/*
 * Holds the arguments for a date-picker defaults composable and runs it when Compose invokes it
 * with a Composer and a changed-flags integer. kind picks the target: 0 calls
 * DatePickerDefaults.c, and any other value calls DateRangePickerDefaults.a.
 */
package unnamed;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DatePickerAdapter implements Function2 {

    /**
     * 0 selects the single-date picker and anything else the range picker. receiver must be an
     * instance of the matching defaults class, or invoke throws ClassCastException.
     */
    public final int kind;

    public final Object receiver;

    public final Modifier modifier;

    public final long color;

    public final int mode;

    public final int changed;

    public final int defaults;

    public DatePickerAdapter(Object obj, int mode, Modifier modifier, long color, int changed, int defaults, int kind) {
        this.kind = kind;
        this.receiver = obj;
        this.mode = mode;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * obj must be a Composer and obj2 an Integer. The integer is forwarded unchanged, next to the
     * captured changed and defaults values.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Object pickerDefaults = this.receiver;
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                return DatePickerDefaults.c((DatePickerDefaults) pickerDefaults, this.mode, this.modifier, this.color, this.changed, this.defaults, composer, i);
            default:
                Object rangePickerDefaults = this.receiver;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return DateRangePickerDefaults.a((DateRangePickerDefaults) rangePickerDefaults, this.mode, this.modifier, this.color, this.changed, this.defaults, composer2, intValue);
        }
    }
}
