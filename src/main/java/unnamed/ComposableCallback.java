/*
 * Adapts one of three label-rendering composables to a two-argument callback that receives the
 * Composer and an Integer, and passes them the stored label. kind 0 and 1 each select one
 * function, and every other kind selects the third.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallback implements Function2 {
    public final int kind;
    public final String label;
    public final int changedFlags;

    public ComposableCallback(String str, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Bit 0 of the stored flags is set before Compose adjusts them for the re-invoked call.
        // For example, flags 6 become 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.label;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Any kind other than 0 or 1 goes to the plate-number display.
        switch (this.kind) {
            case 0:
                DocumentUploadDialogKt.checkItem(str, composer, updateChangedFlags);
                return unit;
            case 1:
                MainScreenKt.labelText(str, composer, updateChangedFlags);
                return unit;
            default:
                SetPayeeComponentsKt.plateNumberDisplay(str, composer, updateChangedFlags);
                return unit;
        }
    }
}
