/*
 * Renders the waybill block of a screen: a fixed title with a "more" link, then a body chosen from
 * three states. The caller owns the list, the loading flag and all callbacks; this composable
 * keeps no state of its own. Tapping an item opens its detail page through H5FileUtils, while the
 * five per-item buttons are forwarded unchanged to onAction1 to onAction5 with that item. Since
 * the spinner and the empty placeholder share a 200 dp height, only the list state can make the
 * section grow beyond that.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows the header, then exactly one of: a spinner, the item list, or an empty-list message. The
 * loading flag wins over the list contents.
 */
@Composable
fun WaybillListSection(list: List<WaybillDto>, minHeight: Dp, loading: Boolean, onMoreClick: () -> Unit, onAction1: (WaybillDto) -> Unit, onAction2: (WaybillDto) -> Unit, onAction3: (WaybillDto) -> Unit, onAction4: (WaybillDto) -> Unit, onAction5: (WaybillDto) -> Unit) {
    // Read once here during composition so the item click lambdas below can use it later, outside
    // composition, to open the detail page.
    val context = LocalContext.current

    // heightIn keeps the section at least minHeight tall even with few or no items.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Stacks header, gap and body from the top left, so short content leaves any space
        // required by minHeight empty below it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题栏
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // 左侧标题
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Has no content or background; it only adds 4 dp of space before the title.
                    Box(modifier = Modifier
                        .width(4.dp)
                        .height(16.dp))
                    // The title text is fixed and not a parameter, so every use of this section
                    // shows the same heading.
                    Text(
                        text = "运单列表",
                        color = Color(0xFF1E2A45),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // 右侧查看更多
                Text(
                    text = "查看更多 >",
                    modifier = Modifier.clickable(onClick = onMoreClick),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }

            // Same 12 dp gap as between items, so the first item sits as far below the header as
            // items sit from each other.
            Spacer(modifier = Modifier.height(12.dp))

            // Loading is checked first, so a non-empty list stays hidden until loading is false.
            if (loading) {
                // Same fixed 200 dp height as the empty placeholder, so switching between loading
                // and empty does not change the section height.
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Drawn at a fixed 32 dp size, centred in its 200 dp box regardless of screen
                    // width.
                    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = Color(0xFF2164EB))
                }
            } else if (list.isNotEmpty()) {
                // Each item's onClick builds the detail path from its waybillId, e.g. id 42 opens
                // "waybill/detail?id=42"; the other five handlers only wrap the matching callback
                // with the same item.
                list.forEach { item ->
                    WaybillItem(
                        waybill = item,
                        onClick = { H5FileUtils.openH5Page(context, "waybill/detail?id=${item.waybillId}") },
                        onPrimaryClick = { onAction1.invoke(item) },
                        onSecondaryClick = { onAction2.invoke(item) },
                        onTertiaryClick = { onAction3.invoke(item) },
                        onQuaternaryClick = { onAction4.invoke(item) },
                        onQuinaryClick = { onAction5.invoke(item) }
                    )
                    // Follows every item, including the last, so the list always ends with a 12 dp
                    // gap.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            } else {
                // Reached only when loading is false and the list is empty.
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Shown in place of the items; no callback or retry is offered from this
                    // state.
                    Text(text = "暂无运单数据", color = Color.Gray, fontSize = 14.sp)
                }
            }

        }
    }
}
