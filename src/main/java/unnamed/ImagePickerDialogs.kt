/*
 * Compose UI for choosing an image source. ImagePickerDialog lays out a title, two option buttons
 * and a cancel button in a white rounded card, and reuses ImagePickerOptionButton for both options
 * so they share one style. The dialog holds no state; the caller shows or hides it and does the
 * picking in the callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

object ImagePickerDialogs {
    /**
     * "选择图片" dialog: camera, gallery and cancel. Cancel and a tap outside call onDismiss; the
     * two options leave closing to their handlers.
     */
    @Composable
    fun ImagePickerDialog(onDismiss: () -> Unit, onCameraClick: () -> Unit, onGalleryClick: () -> Unit) {
        // Dialog calls onDismissRequest on a back press or a tap outside the card, the same
        // callback that cancel uses.
        Dialog(onDismissRequest = onDismiss) {
            // Modifier order matters here: the 32dp horizontal padding comes before clip and
            // background, so it acts as an outer margin, while the 24dp padding after background
            // is the inner space of the white card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .padding(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = "选择图片", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black)
                    Spacer(Modifier.size(24.dp))
                    // Both options pass fillMaxWidth, so they stretch to the column's width and
                    // line up with cancel.
                    ImagePickerOptionButton("拍照", onCameraClick, Modifier.fillMaxWidth())
                    Spacer(Modifier.size(12.dp))
                    ImagePickerOptionButton("从相册选择", onGalleryClick, Modifier.fillMaxWidth())
                    // The gap before cancel (16dp) is wider than the 12dp between the two picker
                    // options, which sets cancel apart from them.
                    Spacer(Modifier.size(16.dp))
                    // Cancel is styled separately in gray but keeps the 8dp corners of the option
                    // buttons.
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.LightGray, contentColor = Color.DarkGray)
                    ) {
                        Text("取消", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
    }

    /** Blue (0xFF3974FE) button with white 16sp medium text and 8dp corners. */
    @Composable
    fun ImagePickerOptionButton(label: String, onClick: () -> Unit, modifier: Modifier) {
        // The caller's modifier decides the size; the button itself fixes only the shape and
        // colors.
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF3974FE), contentColor = Color.White)
        ) {
            Text(text = label, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}
