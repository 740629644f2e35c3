/*
 * Packs two unrelated layout callbacks into one Function1, so either can be passed where a
 * single-argument lambda is expected. Each secondary constructor stores its arguments in the
 * shared untyped fields and fixes mode: 0 for the grid-prefetch arguments and 1 for the
 * vertical-arrangement arguments. invoke casts the fields back to the types that constructor took
 * and forwards them, with its own argument, to the matching static a(...) function. The primary
 * constructor is private, so mode and the field types always come from one of these two
 * constructors.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.`LazyGridState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

/**
 * Lambda表达式类，支持多个实例变体以实现不同的测量和布局逻辑。
 *
 * 这个类是一个Function1接口的实现，用于处理组件测量和布局的各个阶段。
 * 通过组合不同的参数（mode、index、items、values、ref、function、result）
 * 来适应不同的场景，如网格预取、垂直排列等。
 *
 */
class LazyGridMeasureLambda private constructor(
    val mode: Int,
    val index: Int,
    val items: List<*>,
    val values: Any,
    val ref: Any,
    val function: Any,
    val result: Any
) : Function1<Any?, Any?> {

    /**
     * 辅助构造函数，用于垂直排列场景。
     *
     * mode被设置为1。
     *
     */
    constructor(
        index: Int,
        scope: MeasureScope,
        ref: Ref.ObjectRef<*>,
        items: ArrayList<*>,
        vertical: Arrangement.Vertical,
        state: State<*>
    ) : this(
        mode = 1,
        index = index,
        items = items,
        values = scope,
        ref = ref,
        function = vertical,
        result = state
    )

    /**
     * 辅助构造函数，用于网格预取场景。
     *
     * mode被设置为0。
     *
     */
    constructor(
        items: ArrayList<*>,
        ref: Ref.IntRef,
        values: List<*>,
        function: Function1<*, *>,
        index: Int,
        result: LazyGridMeasureResult
    ) : this(
        mode = 0,
        index = index,
        items = items,
        values = values,
        ref = ref,
        function = function,
        result = result
    )

    /**
     * p1 must be a LazyLayoutPrefetchState.PrefetchResultScope in mode 0 and a
     * Placeable.PlacementScope otherwise. A wrong type fails the cast with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Every mode other than 0 takes the vertical branch, and the constructors only ever set 0
        // or 1.
        return when (mode) {
            // The forwarded order is items, ref, values, function, index, result, then p1, which
            // differs from the field order.
            0 -> {
                // 网格预取模式：处理项目预取
                `LazyGridState$prefetchScope$1`.a(
                    items,
                    ref as Ref.IntRef,
                    values as List<*>,
                    function as Function1<*, *>,
                    index,
                    result as LazyGridMeasureResult,
                    p1 as LazyLayoutPrefetchState.PrefetchResultScope
                )
            }
            else -> {
                // 垂直排列模式：处理垂直方向的组件布局
                `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(
                    index,
                    values as MeasureScope,
                    ref as Ref.ObjectRef<*>,
                    items,
                    function as Arrangement.Vertical,
                    result as State<*>,
                    p1 as Placeable.PlacementScope
                )
            }
        }
    }
}
