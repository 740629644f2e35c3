/*
 * Wraps a TextDragObserver as a one-argument function. Kind 0 sends an Offset to
 * LongPressTextDragObserverKt.c. Kind 1 sends a PointerInputChange to SelectionGesturesKt.b, and
 * any other kind sends one to d. The argument must have the type its kind expects, or the cast
 * throws.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    // Selects which captured call invoke() performs.
    public final int kind;
    public final TextDragObserver observer;

    /**
     * The int becomes kind, and every call uses this same observer.
     */
    public DispatchingFunction1(TextDragObserver textDragObserver, int i) {
        this.kind = i;
        this.observer = textDragObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LongPressTextDragObserverKt.c(this.observer, (Offset) obj);
            case 1:
                return SelectionGesturesKt.b(this.observer, (PointerInputChange) obj);
            default:
                return SelectionGesturesKt.d(this.observer, (PointerInputChange) obj);
        }
    }
}
