/*
 * Defers a call that passes one captured Function0 to one of eight composables, to be run later
 * with a Composer and an Integer. For tags 0, 1, 3, 4 and any other unlisted value, the target
 * takes no second int: the branch sets bit 0 of the stored flags, normalises them with
 * updateChangedFlags and returns Unit. Tags 2, 5 and 6 pass the raw stored flags and the Integer
 * argument to the target and return what it returns.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRunner
implements Function2 {
    // Selects which composable the captured callback is passed to.
    public final int tag;
    /**
     * Passed unchanged as the first argument of every target.
     */
    public final Function0 content;
    public final int changedFlags;

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer)arg1;
                // Example: stored flags 6 become 7 before updateChangedFlags; arg2 is not read on
                // this path.
                int n2 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                DriverCertificationComponents.driverCertificationHeader(this.content, composer, n2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)arg1;
                int n3 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                DriverCertificationComponents.vehicleCertificationHeader(this.content, composer, n3);
                return Unit.INSTANCE;
            }
            case 2: {
                // Here arg2 must be an Integer, and the stored flags are passed without the bit-0
                // change.
                return ExposedDropdownMenu_androidKt.c(this.content, this.changedFlags, (Composer)arg1, (Integer)arg2);
            }
            case 3: {
                Composer composer = (Composer)arg1;
                int n4 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                PayeeListComponentsKt.AddPayeeButtonArea(this.content, composer, n4);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)arg1;
                int n5 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                PayeeListScreenComposables.PayeeListHeader(this.content, composer, n5);
                return Unit.INSTANCE;
            }
            case 5: {
                return ReportDrawnKt.f(this.content, this.changedFlags, (Composer)arg1, (Integer)arg2);
            }
            case 6: {
                return ReportDrawnKt.a(this.content, this.changedFlags, (Composer)arg1, (Integer)arg2);
            }
        }
        // Handles tag 7 and every tag not matched above.
        Composer composer = (Composer)arg1;
        int n6 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
        SetPayeeComponentsKt.recipientTypeSwitchDisabledDialog(this.content, composer, n6);
        return Unit.INSTANCE;
    }

    /**
     * The argument order is flags, tag, callback: new ComposableRunner(8, 3, f) stores tag 3 and
     * flags 8, so invoke calls AddPayeeButtonArea(f, composer, updateChangedFlags(9)).
     */
    public ComposableRunner(int n, int n2, Function0 function0) {
        this.tag = n2;
        this.content = function0;
        this.changedFlags = n;
    }
}
