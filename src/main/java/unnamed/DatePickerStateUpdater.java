/*
 * Turns a chosen year, month and day into epoch milliseconds in millisState, sets visibleState to
 * false and puts Sentinels.RESET_VALUE into modeState. Both kind branches do the same work.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DatePickerStateUpdater implements Function3 {

    public final int kind;

    public final MutableState millisState;

    public final MutableState visibleState;

    public final MutableState modeState;

    public DatePickerStateUpdater(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.millisState = mutableState;
        this.visibleState = mutableState2;
        this.modeState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                int i = ((Integer) obj).intValue();
                int i2 = ((Integer) obj2).intValue();
                int i3 = ((Integer) obj3).intValue();
                // getInstance starts from the current moment in the default time zone, and set()
                // replaces only the year, month and day, so the stored millis keep today's time of
                // day.
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based
                calendar.set(i, i2 - 1, i3);
                // The default lenient Calendar rolls out-of-range parts forward, so day 31 in a
                // 30-day month becomes the first day of the next month.
                this.millisState.setValue(Long.valueOf(calendar.getTimeInMillis()));
                this.visibleState.setValue(Boolean.FALSE);
                this.modeState.setValue(Sentinels.RESET_VALUE);
                break;
            default:
                int i4 = ((Integer) obj).intValue();
                int i5 = ((Integer) obj2).intValue();
                int i6 = ((Integer) obj3).intValue();
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(i4, i5 - 1, i6);
                this.millisState.setValue(Long.valueOf(calendar2.getTimeInMillis()));
                this.visibleState.setValue(Boolean.FALSE);
                this.modeState.setValue(Sentinels.RESET_VALUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
