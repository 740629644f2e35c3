/*
 * A zero-argument function object that, when invoked, chooses one of five calls by selector and
 * passes each the stored int together with the captured object, cast to the type that call
 * expects.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.quadavel.driver.ui.fragments.invokeGridAction
import kotlin.jvm.internal.Ref

// 按 selector 分派到对应的延迟调用
class DelegatingThunk(private val value: Int, private val captured: Any?, private val selector: Int) : () -> Any? {

    /**
     * Only the argument order differs; both constructors build the same thunk.
     */
    constructor(captured: Any?, value: Int, selector: Int) : this(value, captured, selector)

    /**
     * Each branch casts captured without checking it first, so a captured value that does not
     * match its selector throws ClassCastException at invoke time; any selector outside 0 to 3,
     * negatives included, falls through to the TimePickerKt branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when(selector) {
        0 -> CarouselStateKt.b(value, captured as () -> Any?)
        1 ->  LoremIpsum.a(captured as Ref.IntRef, value)
        2 ->  invokeGridAction(captured as List<*>, value)
        3 ->  SelectionAdjustmentKt.a(captured as SelectableInfo, value)
        else -> TimePickerKt.g(value, captured as TimePickerState)
    }

}
