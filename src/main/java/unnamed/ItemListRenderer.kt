/*
 * Renders single rows for a lazy list and key cells for a lazy grid from the same items list, each
 * one passing the tapped item text to onItemClick. The list row draws centred one-line text with a
 * thin divider below it, while the grid cell hands the item to IdCardKeyboardComponents through a
 * remembered ConfirmActionCallback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 列表项渲染：列表项与网格按键项
 * @param items 列表项数据列表
 * @param onItemClick 列表项点击回调
 * @param content 列表项内容列表（用于判断分割线显示）
 */
class ItemListRenderer(
    private val items: List<String>,
    private val onItemClick: (String) -> Unit,
    private val content: List<String>
) {

    /**
     * 渲染LazyColumn的具体项
     * @param index 列表项索引
     */
    @Composable
    fun LazyItemScope.RenderIndexedItem(index: Int) {
        // index must lie within items or this throws; the divider test below counts content, not
        // items.
        val item = items[index]
        Text(
            text = item,
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onItemClick(item) }
                .padding(horizontal = 0.dp, vertical = 16.dp),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,  // 超出宽度显示省略号
            softWrap = false,  // 不换行
            maxLines = 1       // 只显示1行
        )
        // 非最后一项添加分割线
        if (index < content.size - 1) {
            // Example: with content of size 3, indexes 0 and 1 get a divider and index 2 does not.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(Color(0xFFF0F0F0))
            )
        }
    }

    /**
     * 渲染LazyVerticalGrid的具体项
     * @param index 列表项索引
     */
    @Composable
    fun LazyGridItemScope.RenderGridItem(
        index: Int,
        deleteContinuousInput: () -> Unit
    ) {
        val item = items[index]
        // Keyed on the item and both callbacks, so the callback object is rebuilt only when one of
        // them changes.
        val callback = remember(item, deleteContinuousInput, onItemClick) {
            ConfirmActionCallback(item, deleteContinuousInput, onItemClick)
        }

        IdCardKeyboardComponents.idCardKeyButton(
            key = item,
            callback = callback
        )
    }
}
