/*
 * One Function1 class standing in for twelve lambdas: kind selects a Compose helper, and invoke
 * passes it the captured Function0 together with the argument cast to the type that helper takes.
 * Callers must pair each kind with a matching argument type.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.input.internal.TextFieldDragAndDropNode_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher implements Function1 {
    public final int kind;
    public final Function0 action;

    /**
     * kind picks the branch in invoke; action is passed unchanged to whichever helper runs.
     */
    public LambdaDispatcher(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.action;
        // Kinds 0, 1 and 5 expect a GraphicsLayerScope, 6 and 7 a SemanticsPropertyReceiver, 8 and
        // 11 a Density; a wrong type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return AppBarKt.g(function0, (GraphicsLayerScope) obj);
            case 1:
                return AppBarKt.d(function0, (GraphicsLayerScope) obj);
            case 2:
                return DefaultTwoRowsTopAppBarOverride.g(function0, (DrawScope) obj);
            case 3:
                return DragGestureDetectorKt.i(function0, (PointerInputChange) obj);
            case 4:
                // Kind 4 takes a Throwable rather than a scope.
                return ModalBottomSheetKt.o(function0, (Throwable) obj);
            case 5:
                return NavigationItemKt.d(function0, (GraphicsLayerScope) obj);
            case 6:
                return ProgressIndicatorKt.l(function0, (SemanticsPropertyReceiver) obj);
            case 7:
                return ProgressIndicatorKt.z(function0, (SemanticsPropertyReceiver) obj);
            case 8:
                return SelectionManager_androidKt.e(function0, (Density) obj);
            case 9:
                // Kind 9 expects a boxed Float.
                return SheetState.c(function0, (Float) obj);
            case 10:
                return TextFieldDragAndDropNode_androidKt.a(function0, (DragAndDropEvent) obj);
            // Kind 11 and any value outside 0 to 10 land here.
            default:
                return TextFieldSelectionManager_androidKt.d(function0, (Density) obj);
        }
    }
}
