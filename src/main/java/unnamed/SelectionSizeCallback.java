/*
 * Callback that keeps a Density and a MutableState and hands them, with the incoming argument, to
 * one of five helpers chosen by kind, so one class serves several size and selection lambdas.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import com.quadavel.driver.ui.fragments.HomeFragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionSizeCallback implements Function1 {
    public final int kind;
    public final Density density;
    public final MutableState state;

    /**
     * Density and state are stored as given; kind comes last in the parameter list.
     */
    public SelectionSizeCallback(Density density, MutableState mutableState, int i) {
        this.kind = i;
        this.density = density;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        Density density = this.density;
        MutableState mutableState = this.state;
        // Kinds 0 to 3 each pick one helper, and any other value takes the default. Each branch
        // casts the argument to the type its helper expects: IntSize for 0, DpSize for 1 and the
        // default, Function0 for 2 and 3. A mismatched argument throws ClassCastException.
        switch (i) {
            case 0:
                result = HomeFragmentKt.onSizeChanged(density, mutableState, (IntSize) obj);
                break;
            case 1:
                result = SelectionManager_androidKt.b(density, mutableState, (DpSize) obj);
                break;
            case 2:
                result = SelectionManager_androidKt.j(density, mutableState, (Function0) obj);
                break;
            case 3:
                result = TextFieldSelectionManager_androidKt.j(density, mutableState, (Function0) obj);
                break;
            default:
                result = TextFieldSelectionManager_androidKt.f(density, mutableState, (DpSize) obj);
                break;
        }
        return result;
    }
}
