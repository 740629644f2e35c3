/*
 * Renders one key of a lazy-grid keyboard by looking up its label in items and passing it to
 * keyButton, whose click reports that label through onClick. Only variant 0 can outline keys; any
 * other value draws plain keys.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 键盘网格中单个键的渲染。
 * [variant] 为 0 时，“挂”“超”两个键带黑色圆角描边。
 */
@Suppress("FunctionName")
class LazyGridItemRenderer(
    private val items: List<String>,
    private val variant: Int,
    private val onClick: (String) -> Unit,
) {
    @Composable
    @Suppress("UnusedReceiverParameter")
    fun LazyGridItemScope.Render(index: Int) {
        when (variant) {
            0 -> {
                // index must lie within items, because an out-of-range index throws from the list
                // lookup.
                val item = items[index]
                // “挂”“超”两个键加黑色描边
                val needsBorder = item == "挂" || item == "超"
                // Keys that need no border get a bare Modifier, so only those two labels receive
                // the 1 dp black border with 4 dp rounded corners.
                keyButton(
                    text = item,
                    onClick = { onClick(item) },
                    modifier = if (needsBorder)
                        Modifier.border(1.dp, Color.Black, RoundedCornerShape(4.dp))
                    else
                        Modifier,
                )
            }
            else -> {
                val item = items[index]
                keyButton(
                    text = item,
                    onClick = { onClick(item) },
                )
            }
        }
    }
}
