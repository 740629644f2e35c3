/*
 * Packs a mode number, a boolean and one extra object into a three-argument function. invoke picks
 * a static call by the mode, passing the stored object and boolean first and then its own three
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.quadavel.driver.ui.fragments.WaybillFragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda3 implements Function3 {
    public final int type;

    public ComposableLambda3(int type, boolean flag, Object state) {
        this.type = type;
        this.state = state;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        // The stored object's type must fit the mode: a Function0 for 0, a State for 1 and a
        // String for any other value, or the cast throws ClassCastException. Modes 0 and 2 take a
        // Modifier or ColumnScope, a Composer and a boxed Integer, while mode 1 takes
        // measure-scope arguments.
        switch (this.type) {
            case 0:
                return AndroidSelectionHandles_androidKt.f((Function0) this.state, this.flag, (Modifier) first, (Composer) second, ((Integer) third).intValue());
            case 1:
                return SegmentedButtonKt.d((State) this.state, this.flag, (MeasureScope) first, (Measurable) second, (Constraints) third);
            default:
                return WaybillFragmentKt.columnContent((String) this.state, this.flag, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
    public final boolean flag;
    public final Object state;

}
