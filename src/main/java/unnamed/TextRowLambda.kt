/*
 * Compose helpers that draw one stored string in two layouts. Content is a RowScope extension
 * whose text style depends on kind. PlateNumberDisplay is a ColumnScope extension that puts a gray
 * truck icon and the bold text in a padded row. Because they are scope extensions, each can only
 * be called inside the matching Row or Column content lambda.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quadavel.driver.R

class TextRowLambda(
    val text: String,
    val kind: Int
) {
    /**
     * Kind 0 draws white 16sp text with 确认 put in front, so text "A" shows as "确认A". Kinds 1 and 2
     * use the default Text style. Any other value, negatives included, uses 16sp medium weight.
     */
    @Composable
    fun RowScope.Content() = when (kind) {
        0 -> Text(text = "确认$text", fontSize = 16.sp, color = Color.White)
        1, 2 -> Text(text = text)
        else -> Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }


    @Composable
    fun ColumnScope.PlateNumberDisplay() {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null description, so accessibility services treat it as decorative.
            // Its 22 by 16.5 dp size is not square.
            Icon(
                painter = painterResource(id = R.drawable.ic_truck),
                contentDescription = null,
                modifier = Modifier.size(22.dp, 16.5.dp),
                tint = Color.Gray
            )
            // Start padding on an empty Spacer leaves an 8dp horizontal gap between icon and text.
            Spacer(modifier = Modifier.padding(start = 8.dp))
            Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}
