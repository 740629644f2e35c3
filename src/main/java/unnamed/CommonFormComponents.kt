/*
 * Draws one full-width form row, 50 dp high, with a black label on the left and a grey value
 * pushed to the right edge. A null value is shown as empty text, so the row keeps the same layout
 * whether or not a value exists.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FormItemRow(label: String, value: String?) {
    // The horizontal padding puts 16 dp on each side. Vertical padding is 0, so the fixed 50 dp
    // height alone sets the row height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label,
            fontSize = 16.sp,
            color = Color.Black
        )
        // Weight 1f gives this spacer all leftover width, which pushes the value text against the
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value ?: "",
            fontSize = 16.sp,
            color = Color.Gray
        )
    }
}
