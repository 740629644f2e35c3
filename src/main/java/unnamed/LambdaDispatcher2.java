/*
 * Adapts one stored callback into a Function1 whose behaviour kind selects. Most cases hand the
 * callback and the input to a Compose or navigation helper, while cases 6 and 9 to 11 hold their
 * own logic. Case 6 builds a barcode scanner view for a given Context. Cases 9 to 11 act as input
 * filters: they pass a TextFieldValue on to the callback only when its whole text matches a
 * pattern. Any kind outside 0 to 14 takes the default case.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.compose.NavHostKt;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class LambdaDispatcher2 implements Function1 {
    public final int kind;
    public final Function1 function;

    public LambdaDispatcher2(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).g(input, function);
            case 1:
                return ((DrawerState.Companion) null).a((DrawerValue) input, function);
            case 2:
                return MapSaverKt.a((List) input, function);
            case 3:
                return NavHostKt.z(function, (AnimatedContentTransitionScope) input);
            case 4:
                return OffsetKt.b(function, (InspectorInfo) input);
            case 5:
                return OffsetKt.d(function, (InspectorInfo) input);
            case 6:
                Context context = (Context) input;
                context.getClass();
                // The status view is set to View.GONE (8), and the callback runs on the new view
                // before it is returned, so the callback can configure the scanner first.
                DecoratedBarcodeView decoratedBarcodeView = new DecoratedBarcodeView(context);
                decoratedBarcodeView.getStatusView().setVisibility(8);
                function.invoke(decoratedBarcodeView);
                return decoratedBarcodeView;
            case 7:
                return SearchBarDefaults.b(function, (FocusState) input);
            case 8:
                return SearchBarDefaults.l(function, (FocusState) input);
            case 9:
                TextFieldValue textFieldValue = (TextFieldValue) input;
                textFieldValue.getClass();
                if (new Regex("^[\\u4e00-\\u9fa5·•・.]{0,15}$").matches(textFieldValue.getText())) {
                    function.invoke(textFieldValue);
                }
                return Unit.INSTANCE;
            case 10:
                TextFieldValue textFieldValue2 = (TextFieldValue) input;
                textFieldValue2.getClass();
                // Digits only, 0 to 19 of them: "123" and "" pass, while "12a" is dropped.
                if (new Regex("^[0-9]{0,19}$").matches(textFieldValue2.getText())) {
                    function.invoke(textFieldValue2);
                }
                return Unit.INSTANCE;
            case 11:
                TextFieldValue textFieldValue3 = (TextFieldValue) input;
                textFieldValue3.getClass();
                // The text must be a 1 followed by at most ten digits, so at most 11 characters:
                // "138" passes, while "2" and empty text are dropped, so the field can never be
                // emptied through this filter.
                if (new Regex("^1[0-9]{0,10}$").matches(textFieldValue3.getText())) {
                    function.invoke(textFieldValue3);
                }
                return Unit.INSTANCE;
            case 12:
                return SliderKt.j(function, (SliderRange) input);
            case 13:
                return SnapshotKt.b(function, (SnapshotIdSet) input);
            case 14:
                return SuspendAnimationKt.e(function, (Long) input);
            default:
                return ((SwipeToDismissBoxState.Companion) null).c((SwipeToDismissBoxValue) input, function);
        }
    }
}
