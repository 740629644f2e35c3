/*
 * Hands one shared Ref.BooleanRef, together with the call's argument, to one of two helpers: index
 * 0 casts the argument to TraversableNode, and any other index casts it to SelectableInfo.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayoutKt
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class DispatchingFunction12(
    val flag: Ref.BooleanRef,
    val index: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (index) {
        0 -> {
            ClickableKt.a(
                flag,
                p0 as TraversableNode
            )
        }

        else -> androidx.compose.foundation.text.selection.SelectionLayoutKt.a(
            flag,
            p0 as SelectableInfo
        )
    }

}
