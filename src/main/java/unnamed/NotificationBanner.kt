/*
 * Shows one announcement title at a time in a single-line row, ellipsized when too long. A
 * remembered index is advanced by a timed loop and read modulo the list size, so the shown title
 * always stays in range.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * 首页公告栏：无公告时不显示；多条公告时每 5 秒轮换一条标题
 */
@Composable
fun NotificationBanner(notifications: List<NotificationDto>) {
    if (notifications.isEmpty()) return
    // Not keyed on the list, so a new list keeps the old index; the read below wraps it, e.g.
    // index 4 with 3 notices shows the second.
    val index = remember { mutableIntStateOf(0) }
    // Restarts only when the size changes; a new list of equal size keeps the running loop and its
    // index.
    LaunchedEffect(notifications.size) {
        while (notifications.size > 1) {
            delay(5000)
            index.intValue = (index.intValue + 1) % notifications.size
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(Color(0xFFFFF7E6), RoundedCornerShape(4.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "公告", color = Color(0xFFFA8C16), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(
            text = notifications[index.intValue % notifications.size].title,
            color = Color(0xFF333333),
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
