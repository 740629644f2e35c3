/*
 * Implements one single-argument function whose behaviour is fixed by kind. Each public
 * constructor sets a different kind, and the primary constructor is private, so kind always
 * matches the types held in the four captured slots. invoke relies on that for its casts. It
 * passes flag, the captured values and its argument to MenuKt.c with a GraphicsLayerScope, to
 * NavControllerImpl.o with a NavBackStackEntry, or to TextFieldSelectionState.j with an Offset.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.MenuKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

/**
 * 统一子类，实现 Function1 接口，通过 kind 区分三种调用逻辑。
 * 每种场景各有一个构造方法。
 */
class MultiArgLambda private constructor(
    // ==== 功能开关（通过构造器明确指定当前实例的使用场景） ====
    val kind: Int,
    // ==== 控制开关 ====
    val flag: Boolean,
    // kind=0 时：MutableTransitionState；kind=1 时：BooleanRef；kind=2 时：LongRef
    val firstCaptured: Any,

    // kind=0 时：MutableState；kind=1 时：BooleanRef；kind=2 时：TextFieldSelectionState
    val secondCaptured: Any,

    // kind=0 时：State；kind=1 时：NavControllerImpl；kind=2 时：Handle
    val thirdCaptured: Any,

    // kind=0 时：State；kind=1 时：ArrayDeque；kind=2 时：LongRef
    val fourthCaptured: Any,
) : Function1<Any?, Any?> {

    /**
     * Sets kind 2. The parameter order differs from the slot order, so the Handle goes into
     * thirdCaptured and the first LongRef goes into firstCaptured.
     */
    constructor(
        thirdCaptured: Handle,
        secondCaptured: TextFieldSelectionState,
        firstCaptured: Ref.LongRef,
        fourthCaptured: Ref.LongRef,
        flag: Boolean
    ) : this(2, flag, firstCaptured, secondCaptured, thirdCaptured, fourthCaptured)

    /**
     * Sets kind 1. flag comes fourth and the ArrayDeque comes last.
     */
    constructor(
        firstCaptured: Ref.BooleanRef,
        secondCaptured: Ref.BooleanRef,
        thirdCaptured: NavControllerImpl,
        flag: Boolean,
        fourthCaptured: ArrayDeque<*>
    ) : this(1, flag, firstCaptured, secondCaptured, thirdCaptured, fourthCaptured)

    /**
     * Sets kind 0. Here flag is the first parameter.
     */
    constructor(
        flag: Boolean,
        firstCaptured: MutableTransitionState<*>,
        secondCaptured: MutableState<*>,
        thirdCaptured: State<*>,
        fourthCaptured: State<*>
    ) : this(0, flag, firstCaptured, secondCaptured, thirdCaptured, fourthCaptured)

    /**
     * 统一的调用入口，根据 kind 分发到不同的逻辑
     */
    override fun invoke(p1: Any?): Any? {
        // Only kinds 0, 1 and 2 can be built, so else stands for kind 2. If p1 is not the type a
        // branch expects, the cast throws ClassCastException.
        return when (kind) {
            // The argument order is flag, then the four captured values, then the layer scope.
            0 -> MenuKt.c(
                flag,
                firstCaptured as MutableTransitionState<*>,
                secondCaptured as MutableState<*>,
                thirdCaptured as State<*>,
                fourthCaptured as State<*>,
                p1 as GraphicsLayerScope
            )

            // Here flag goes between the controller and the deque. The deque's element type is not
            // checked by the cast, so a wrong element type fails only when an element is used.
            1 -> NavControllerImpl.o(
                firstCaptured as Ref.BooleanRef,
                secondCaptured as Ref.BooleanRef,
                thirdCaptured as NavControllerImpl,
                flag,
                fourthCaptured as ArrayDeque<NavBackStackEntry>,
                p1 as NavBackStackEntry
            )

            else -> TextFieldSelectionState.j(
                firstCaptured as Ref.LongRef,
                secondCaptured as TextFieldSelectionState,
                flag,
                thirdCaptured as Handle,
                fourthCaptured as Ref.LongRef,
                p1 as Offset
            )
        }
    }
}
