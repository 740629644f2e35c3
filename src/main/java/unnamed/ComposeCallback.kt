/*
 * Wraps one of five Compose callbacks in a single function object, chosen by the integer `type`.
 * Each callback takes the stored float, the `first` and `second` values, and the call argument.
 * The constructor used fixes the tag: the animation-state form sets 4, the placeable form sets 3,
 * and the general form takes the tag from the caller. `invoke` casts the stored values and its
 * argument to the types the selected branch expects. So a tag that does not match what was stored
 * fails with a ClassCastException only when the callback runs.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TabIndicatorOffsetNode
import androidx.compose.material3.internal.DraggableAnchorsConfig
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class ComposeCallback : (Any?) -> Any? {

    constructor(first: UpdatableAnimationState, floatValue: Float, second: Function1<*, *>) {
        type = 4
        this.first = first
        this.floatValue = floatValue
        this.second = second
    }

    /**
     * Callers pass tags 0, 1 or 2 here. `invoke` sends any tag outside 0–3 to the `else` branch,
     * so a tag of 7 is treated like 4 and casts `first` to UpdatableAnimationState.
     */
    constructor(floatValue: Float, first: Any?, second: Any?, type: Int) {
        this.type = type
        this.floatValue = floatValue
        this.first = first
        this.second = second
    }

    constructor(first: Placeable, second: MeasureScope, floatValue: Float) {
        type = 3
        this.first = first
        this.second = second
        this.floatValue = floatValue
    }

    /**
     * The type of `p1` depends on the branch: a draw scope, an animation scope, an anchors config,
     * a placement scope, or a Long in the `else` branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> return AndroidCursorHandle_androidKt.a(
                floatValue,
                first as ImageBitmap,
                second as ColorFilter,
                p1 as ContentDrawScope
            )

            1 -> return LazyLayoutScrollScopeKt.b(
                floatValue,
                first as Ref.FloatRef,
                second as LazyLayoutScrollScope,
                p1 as AnimationScope<*, *>
            )

            2 -> return ModalBottomSheetKt.p(
                floatValue,
                first as IntSize,
                second as SheetState,
                p1 as DraggableAnchorsConfig<*>
            )

            // Only this branch passes `floatValue` after the two stored values instead of first.
            3 -> return TabIndicatorOffsetNode.b(
                first as Placeable,
                second as MeasureScope,
                floatValue,
                p1 as Placeable.PlacementScope
            )

            else -> return UpdatableAnimationState.b(
                first as UpdatableAnimationState,
                floatValue,
                second as Function1<*, *>,
                p1 as Long
            )

        }
    }

    val floatValue: Float

    /**
     * Set once by the constructor and read by every `invoke`; it decides the casts applied to
     * `first`, `second` and `p1`.
     */
    val type: Int

    val first: Any?

    val second: Any?

}
