/*
 * Wraps one click callback for two uses: a Compose modifier extension that makes an element
 * clickable with no visual indication, and a measure function that passes the same callback,
 * scope, measurable and constraints on to TextFieldImplKt.j.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// kind 为 0 时用作无波纹点击修饰符，否则用作测量
class ClickableOrMeasurePolicy(val kind: Int, private val onClick: () -> Unit) {
    @Composable
    fun Modifier.noRippleClickable(): Modifier {
        // remember keeps one interaction source across recompositions, so every click on this
        // element goes through the same source.
        val interactionSource = remember { MutableInteractionSource() }
        return this.clickable(
            interactionSource = interactionSource,
            indication = null, // 关键：禁用波纹
            onClick = onClick
        )
    }
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints) = TextFieldImplKt.j(onClick, scope, measurable, constraints)
}
