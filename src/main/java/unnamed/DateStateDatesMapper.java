/*
 * Turns a List into a date picker result by calling the companion helper b with the captured
 * SelectableDates and Locale. Kind 0 uses the DatePickerStateImpl companion, and any other value
 * uses the DateRangePickerStateImpl companion.
 */
package unnamed;

import androidx.compose.material3.DatePickerStateImpl;
import androidx.compose.material3.DateRangePickerStateImpl;
import androidx.compose.material3.SelectableDates;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class DateStateDatesMapper implements Function1 {
    public final int kind;
    public final SelectableDates dates;
    public final Locale locale;

    /**
     * Kind is the third argument, after the dates and the locale, and it is the only thing that
     * decides which picker companion is used.
     */
    public DateStateDatesMapper(SelectableDates selectableDates, Locale locale, int i) {
        this.kind = i;
        this.dates = selectableDates;
        this.locale = locale;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((DatePickerStateImpl.Companion) null).b(this.dates, this.locale, (List) obj);
            default:
                return ((DateRangePickerStateImpl.Companion) null).b(this.dates, this.locale, (List) obj);
        }
    }
}
