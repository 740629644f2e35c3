/*
 * Bundles the arguments of one of three Compose drawing or layout calls into a single function
 * object, and kind chooses which call invoke makes. Each branch casts the stored fields and the
 * receiver to the types that call needs and forwards them. A mismatch between kind and the stored
 * values therefore ends in a ClassCastException. Kind 0 calls BorderModifierNode.c, kind 1 calls
 * MultiParagraph.b, and every other kind calls PullToRefreshKt.f.
 */
package unnamed

import androidx.compose.foundation.BorderModifierNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import kotlin.jvm.internal.Ref

class MultiDispatchFunction(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Long,
    private val arg4: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind to 1 and reorders the arguments: offsets becomes arg1, index arg2, lineIndex arg3
     * and lastY arg4, which is where the kind 1 branch reads them.
     */
    constructor(
        lineIndex: Long,
        offsets: FloatArray,
        index: Ref.IntRef,
        lastY: Ref.FloatRef,
    ) : this(offsets, index, lineIndex, lastY, 1)

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val path = arg1 as Rect
                val brush = arg2 as Ref.ObjectRef<*>
                val alpha = arg3
                // The cast is to a non-null ColorFilter, so a null arg4 throws here.
                val colorFilter = arg4 as ColorFilter
                val drawScope = receiver as ContentDrawScope
                BorderModifierNode.c(path, brush, alpha, colorFilter, drawScope)
            }
            1 -> {
                val offsets = arg1 as FloatArray
                val index = arg2 as Ref.IntRef
                val lastY = arg4 as Ref.FloatRef
                val lineIndex = arg3
                val paragraphInfo = receiver as ParagraphInfo
                MultiParagraph.b(lineIndex, offsets, index, lastY, paragraphInfo)
            }
            else -> {
                val producer = arg1 as FloatProducer
                val honorsContentIconPadding = arg2 as State<*>
                val path = arg4 as Path
                val thresholdPx = arg3
                val drawScope = receiver as DrawScope
                PullToRefreshKt.f(producer, honorsContentIconPadding, thresholdPx, path, drawScope)
            }
        }
    }
}
