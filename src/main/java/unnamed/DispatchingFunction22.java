/*
 * Holds six captured values and an int changed mask in one Function2 that takes a Composer and an
 * int, and sends invoke() to one of seven composable calls chosen by kind. Cases 0, 1, 4 and the
 * default pass the incoming int on unchanged and return the callee's result. Cases 2, 3 and 5
 * ignore that int, call their composable with changed | 1 run through updateChangedFlags, and
 * return Unit. Two constructors fix kinds 3 and 6 and spread their arguments across the slots, so
 * a slot's name may not match its parameter position.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import com.quadavel.driver.ui.viewmodels.PayeeListUiState;

import java.io.Serializable;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction22 implements Function2 {
    // Selects which captured call invoke() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * The changed mask captured at construction. Cases 2, 3 and 5 set bit 0 before passing it on.
     */
    public final int changed;

    /**
     * Fixes kind 3. Case 3 reads the slots back as second, fifth, first, third, fourth, sixth to
     * rebuild PayeeListScreen's parameter order.
     */
    public DispatchingFunction22(PayeeListUiState payeeListUiState, Function0 function0, Function2 function2, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.kind = 3;
        this.second = payeeListUiState;
        this.fifth = function0;
        this.first = function2;
        this.third = function1;
        this.fourth = function12;
        this.sixth = function13;
        this.changed = i;
    }

    /**
     * Stores the arguments in first, fifth, second, third, fourth, sixth, which is the order cases
     * 2 and 5 read them back in.
     */
    public DispatchingFunction22(Serializable serializable, Function0 function0, Object obj, Function0 function02, Object obj2, Function function, int i, int kind) {
        this.kind = kind;
        this.first = serializable;
        this.fifth = function0;
        this.second = obj;
        this.third = function02;
        this.fourth = obj2;
        this.sixth = function;
        this.changed = i;
    }

    /**
     * Stores the values in slot-name order, the order cases 0, 1 and 4 pass them on.
     */
    public DispatchingFunction22(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.changed = i;
    }

    /**
     * Fixes kind 6, which no case matches, so invoke takes the default branch. The trailing
     * Function2 goes into first.
     */
    public DispatchingFunction22(Function0 function0, ModalWideNavigationRailProperties modalWideNavigationRailProperties, Function1 function1, Function0 function02, RailPredictiveBackState railPredictiveBackState, Function2 function2, int i) {
        this.kind = 6;
        this.fifth = function0;
        this.second = modalWideNavigationRailProperties;
        this.third = function1;
        this.fourth = function02;
        this.sixth = railPredictiveBackState;
        this.first = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return BottomSheetScaffoldKt.f((Function2) this.first, (Function2) this.second, (Function2) this.third, (Function2) this.fourth, (Function0) this.fifth, (SheetState) this.sixth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableLambdaImpl.g((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // Forcing bit 0 turns a mask of 0b110 into 0b111 before updateChangedFlags.
                DocumentUploadComponentsKt.DocumentUploadItem((Long) this.first, (Function0) this.fifth, (Uri) this.second, (Function0) this.third, (String) this.fourth, (Function1) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                PayeeListScreenComposables.PayeeListScreen((PayeeListUiState) this.second, (Function0) this.fifth, (Function2) this.first, (Function1) this.third, (Function1) this.fourth, (Function1) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                return TimePickerKt.h((Modifier) this.first, (TimePickerState) this.second, (TimePickerColors) this.third, (MeasurePolicy) this.fourth, (Shape) this.fifth, (Shape) this.sixth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                WaybillComponents.WaybillActionButtons((Waybill) this.first, (Function0) this.fifth, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Kind 6 and any other value not listed above end here.
                return WideNavigationRail_androidKt.a((Function0) this.fifth, (ModalWideNavigationRailProperties) this.second, (Function1) this.third, (Function0) this.fourth, (RailPredictiveBackState) this.sixth, (Function2) this.first, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
