/*
 * A Compose keyboard for typing a plate that keeps its own copy of the text while it is open. The
 * rows shown depend on that copy: province rows while it is empty, letter and digit rows once the
 * first character is in. Key taps change only the local copy; the caller receives the plate only
 * through onDone.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val provinceKeys = listOf("京津沪渝冀豫云辽", "黑湘皖鲁新苏浙赣", "鄂桂甘晋蒙陕吉闽", "贵粤青藏川宁琼")
/**
 * Rows hold 10, 8, 9 and 7 keys; every key has equal weight, so keys in shorter rows are drawn
 * wider.
 */
private val alphanumericKeys = listOf("1234567890", "QWERTYUP", "ASDFGHJKL", "ZXCVBNM")

/**
 * The plate keyboard shown at the bottom of the vehicle form: province abbreviations while the
 * plate is empty, then letters and digits, plus 挂 for a trailer plate. A plate holds at most 8
 * characters. 完成 hands the typed plate to onDone; 关闭 calls onDismiss and drops the typing.
 */
@Composable
fun LicensePlateKeyboard(plateNumber: String, onDone: (String) -> Unit, onDismiss: () -> Unit, isTrailer: Boolean = false) {
    // Keyed on plateNumber: a new value from the caller resets the typing, while other
    // recompositions keep it.
    var plate by remember(plateNumber) { mutableStateOf(plateNumber) }
    // Deleting back to an empty plate brings the province rows back. For a trailer the last row
    // becomes ZXCVBNM followed by 挂, eight keys.
    val rows = if (plate.isEmpty()) provinceKeys
        else if (isTrailer) alphanumericKeys.dropLast(1) + (alphanumericKeys.last() + "挂") else alphanumericKeys
    // The empty click handler takes taps on the keyboard's gaps so they don't fall through to the
    // content below.
    Column(modifier = Modifier.fillMaxWidth().background(Color(0xFFD2D5DB)).clickable { }) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("关闭", color = Color(0xFF7F8695), fontSize = 15.sp, modifier = Modifier.clickable { onDismiss() })
            Text(plate, color = Color(0xFF1E2A45), fontSize = 18.sp, textAlign = TextAlign.Center, modifier = Modifier.weight(1f))
            Text("完成", color = Color(0xFF5F91FE), fontSize = 15.sp, modifier = Modifier.clickable { onDone(plate) })
        }
        rows.forEachIndexed { index, row ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp, vertical = 3.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // Taps past the eighth character are ignored: keys append only while the plate is
                // shorter than 8, so 京A12345 takes one more key and is then full.
                row.forEach { key ->
                    PlateKey(key.toString(), Modifier.weight(1f)) { if (plate.length < 8) plate += key }
                }
                // The last row ends with the delete key.
                if (index == rows.lastIndex) {
                    // Delete is one and a half keys wide; on an empty plate dropLast leaves it
                    // empty.
                    PlateKey("删除", Modifier.weight(1.5f)) { plate = plate.dropLast(1) }
                }
            }
        }
    }
}

@Composable
private fun PlateKey(text: String, modifier: Modifier, onClick: () -> Unit) {
    // Padding comes before background, so the 2dp shows as a gap between neighbouring keys.
    Box(
        modifier = modifier
            .padding(horizontal = 2.dp)
            .height(42.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = Color(0xFF1E2A45), fontSize = 16.sp)
    }
}
