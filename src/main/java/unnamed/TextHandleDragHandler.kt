/*
 * Turns a selection-handle drag into a function of pointer change and offset. Each event is
 * forwarded, with the fixed handle, state, two long holders and start flag, to
 * TextFieldSelectionState.h.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/**
 * 文本选择句柄的拖动回调
 */
class TextHandleDragHandler(
    private val handle: Handle,
    private val selectionState: TextFieldSelectionState,
    private val dragOriginRef: Ref.LongRef,
    private val dragLastRef: Ref.LongRef,
    private val isStartHandle: Boolean
) : (PointerInputChange, Offset) -> Unit {

    /**
     * Both holders belong to the caller and outlive each call, so whatever one drag event stores
     * in them is seen by the next.
     */
    override fun invoke(change: PointerInputChange, delta: Offset) {
        // 交给 TextFieldSelectionState.h 处理拖动逻辑
        TextFieldSelectionState.h(
            dragOriginRef,
            selectionState,
            handle,
            dragLastRef,
            isStartHandle,
            change,
            delta
        )
    }
}
