/*
 * Supplies the gesture code for Modifier.pointerInput, picked by variant. Variant 0 calls tap
 * detection and then vertical and horizontal drag detection, and variant 1 calls vertical then
 * horizontal drag detection. Any other value runs a raw awaitPointerEventScope block.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerGestureHandler(
    val variant: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (variant) {
            0 -> {
                detectTapGestures(
                    onTap = TapGestureListener(14),
                )
                detectVerticalDragGestures(
                    onVerticalDrag = LambdaInvoker(6),
                )
                detectHorizontalDragGestures(
                    onHorizontalDrag = LambdaInvoker(7),
                )
            }
            1 -> {
                detectVerticalDragGestures(
                    onVerticalDrag = LambdaInvoker(8),
                )
                detectHorizontalDragGestures(
                    onHorizontalDrag = LambdaInvoker(9),
                )
            }
            else -> {
                awaitPointerEventScope(
                    block = PointerAwaitBlock(2, null),
                )
            }
        }
    }

    /**
     * Holds one shared instance per variant, so pointerInput(Unit, handler) callers such as the
     * bottom sheet in ComposeLambda2 pass the same handler object on every recomposition.
     */
    companion object {
        val awaitHandler: PointerGestureHandler = PointerGestureHandler(2)

        val tapAndDragHandler: PointerGestureHandler = PointerGestureHandler(0)

        val verticalThenHorizontalHandler: PointerGestureHandler = PointerGestureHandler(1)
    }
}
