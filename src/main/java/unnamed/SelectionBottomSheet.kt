/*
 * Lists string options in a modal sheet as full-width centred rows, with a divider before each
 * option and a thicker one above the cancel row.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A bottom sheet with a title and one row per option; tapping a row hands its index to onSelect,
 * "取消" and a swipe or outside tap call onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionBottomSheet(
    title: String,
    options: List<String>,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit
) {
    // Choosing an option only calls onSelect; the sheet stays until the caller stops composing it.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
        // navigationBarsPadding keeps the cancel row clear of the system navigation bar.
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            Text(
                title, fontSize = 14.sp, color = Color(0xFF999999), textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(12.dp)
            )
            // The index follows list order, so tapping the third option passes 2.
            options.forEachIndexed { index, option ->
                HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
                // appClickable comes before padding, so the whole padded row is the tap target,
                // not just the text.
                Text(
                    option, fontSize = 16.sp, color = Color(0xFF333333), textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().appClickable { onSelect(index) }.padding(16.dp)
                )
            }
            // An empty list still shows the title, this divider and the cancel row.
            HorizontalDivider(thickness = 8.dp, color = Color(0xFFF5F5F5))
            Text(
                "取消", fontSize = 16.sp, color = Color(0xFF333333), textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().appClickable(onDismiss).padding(16.dp)
            )
        }
    }
}
