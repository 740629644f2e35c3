/*
 * Turns a picked year, month and day into epoch milliseconds and hands them to the captured
 * VehicleCertificationViewModel. Every branch builds the timestamp the same way, calls updateState
 * with a new DateState and then calls dismissDialog; only the second DateState argument changes
 * with caseIndex.
 */
package unnamed;

import com.quadavel.driver.ui.viewmodels.VehicleCertificationViewModel;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DateSelectionHandler implements Function3 {
    public final VehicleCertificationViewModel viewModel;
    /**
     * Values 0 through 4 pick explicit branches, and any other value uses the default.
     */
    public final int caseIndex;

    public DateSelectionHandler(VehicleCertificationViewModel vehicleCertificationViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = vehicleCertificationViewModel;
    }

    /**
     * The arguments must be Integers in year, month, day order, and a null unboxes to a
     * NullPointerException. The month arrives one-based and is lowered by one because Calendar
     * months start at 0, so month 1 becomes Calendar's January.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.caseIndex;
        VehicleCertificationViewModel viewModel = this.viewModel;
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        int intValue3 = (Integer) obj3;
        switch (caseIndex) {
            case 0:
                // Calendar.set with three fields leaves the current hour, minute, second and
                // millisecond in place, so the stored millis carry the time of day at which the
                // date was picked.
                Calendar instance0 = Calendar.getInstance();
                instance0.set(intValue, intValue2 - 1, intValue3);
                long timeInMillis0 = instance0.getTimeInMillis();
                // Second DateState argument per case: 0 gives 7, 1 gives 5, 2 gives 3, 3 gives 6,
                // 4 gives 4, and the default gives 2.
                viewModel.updateState(new DateState(timeInMillis0, 7));
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 1:
                Calendar instance1 = Calendar.getInstance();
                instance1.set(intValue, intValue2 - 1, intValue3);
                long timeInMillis1 = instance1.getTimeInMillis();
                viewModel.updateState(new DateState(timeInMillis1, 5));
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 2:
                Calendar instance2 = Calendar.getInstance();
                instance2.set(intValue, intValue2 - 1, intValue3);
                long timeInMillis2 = instance2.getTimeInMillis();
                viewModel.updateState(new DateState(timeInMillis2, 3));
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 3:
                Calendar instance3 = Calendar.getInstance();
                instance3.set(intValue, intValue2 - 1, intValue3);
                long timeInMillis3 = instance3.getTimeInMillis();
                viewModel.updateState(new DateState(timeInMillis3, 6));
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 4:
                Calendar instance4 = Calendar.getInstance();
                instance4.set(intValue, intValue2 - 1, intValue3);
                long timeInMillis4 = instance4.getTimeInMillis();
                viewModel.updateState(new DateState(timeInMillis4, 4));
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            default:
                Calendar instance5 = Calendar.getInstance();
                instance5.set(intValue, intValue2 - 1, intValue3);
                long timeInMillis5 = instance5.getTimeInMillis();
                viewModel.updateState(new DateState(timeInMillis5, 2));
                viewModel.dismissDialog();
                return Unit.INSTANCE;
        }
    }
}
