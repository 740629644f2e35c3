/*
 * Renders a full-screen Compose form that shows a waybill number, collects a cancellation reason
 * of up to 150 characters and submits it through CancelRequestHolder. The reason and a loading
 * flag live in remembered state. The bottom button checks both before launching the request on a
 * composition-scoped coroutine. The outcome is reported by toast, and only a true result calls
 * onSuccess.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

@Composable
fun CancelWaybillScreen(
    sourceId: String,
    waybillNo: String,
    onBack: () -> Unit,
    onSuccess: () -> Unit
) {
    val context = LocalContext.current
    // The onValueChange handler drops any edit whose result would exceed 150 characters rather
    // than truncating it. A paste that would make the text 160 long leaves the previous text
    // unchanged.
    var cancelReason by remember { mutableStateOf("") }
    // Disables further submits while a request is pending and switches the button's colour and
    // content.
    var loading by remember { mutableStateOf(false) }
    // The scope is cancelled when this composable leaves composition, so the code after the
    // request inside launch does not run if the screen is gone first.
    val scope = rememberCoroutineScope()
    val api = CancelRequestHolder
    // Swallows taps so they don't reach anything underneath the screen
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF5F91FE)).appClickable {}) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding(), verticalArrangement = Arrangement.Top) {
            Box(modifier = Modifier.fillMaxWidth().background(Color(0xFF5F91FE))) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack, modifier = Modifier.size(48.dp)) {
                        Icon(Icons.Default.ArrowBackIosNew, "返回", tint = Color.White)
                    }
                    // The 48.dp end padding mirrors the 48.dp back button so the title is centred
                    // across the full width.
                    Text("取消运单", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.White, modifier = Modifier.weight(1f).padding(end = 48.dp), textAlign = TextAlign.Center)
                }
            }
            // weight(1f) gives this body whatever height remains below the header row.
            Column(modifier = Modifier.fillMaxSize().weight(1f).background(Color(0xFFFAFAFA)).padding(12.dp), verticalArrangement = Arrangement.Top) {
                Text("运输单号", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1E2A45))
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier.fillMaxWidth().height(48.dp).background(Color(0xFFF5F6F8), RoundedCornerShape(4.dp)).border(1.dp, Color(0xFFE1E4EA), RoundedCornerShape(4.dp)).padding(horizontal = 12.dp),
                    contentAlignment = Alignment.CenterStart
                ) { Text(waybillNo, fontSize = 15.sp, color = Color(0xFF1E2A45)) }
                Spacer(modifier = Modifier.height(12.dp))
                Text("请输入取消原因", fontSize = 15.sp, color = Color(0xFF1E2A45), modifier = Modifier.padding(bottom = 12.dp))
                Box(modifier = Modifier.fillMaxWidth().height(200.dp).background(Color.White, RoundedCornerShape(4.dp)).padding(12.dp)) {
                    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
                        BasicTextField(
                            value = cancelReason,
                            onValueChange = { if (it.length <= 150) cancelReason = it },
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            textStyle = TextStyle(fontSize = 14.sp, color = Color(0xFF333333)),
                            decorationBox = { inner -> if (cancelReason.isEmpty()) Text("请输入取消原因", fontSize = 14.sp, color = Color(0xFF999999)); inner() }
                        )
                        // The counter shows the raw length, including spaces that are trimmed off
                        // before submission.
                        Text("${cancelReason.length}/150", fontSize = 12.sp, color = Color(0xFF999999), modifier = Modifier.align(Alignment.End).padding(top = 4.dp))
                    }
                }
            }
        }
        // The bottom bar is a sibling of the content Column inside the outer Box, so it overlays
        // the bottom of the form instead of taking layout space from it.
        Box(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().background(Color.White).padding(vertical = 10.dp)) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).height(48.dp).background(if (loading) Color(0xFFCCCCCC) else Color(0xFF5F91FE), RoundedCornerShape(8.dp)).appClickable {
                    // Ignores taps while a request is in flight, so a double tap sends one
                    // request.
                    if (loading) return@appClickable
                    // A reason of only whitespace, such as three spaces, trims to empty and is
                    // rejected here.
                    if (cancelReason.trim().isEmpty()) {
                        Toast.makeText(context, "请填写取消原因", Toast.LENGTH_SHORT).show()
                        return@appClickable
                    }
                    // Set before launching, so a tap arriving before the coroutine starts already
                    // sees loading as true.
                    loading = true
                    scope.launch {
                        // Sends sourceId with the trimmed reason. waybillNo is used only for
                        // display.
                        val ok = api.cancelWaybill(sourceId, cancelReason.trim())
                        // Reset before branching, so the button becomes usable again after either
                        // outcome.
                        loading = false
                        if (ok) {
                            Toast.makeText(context, "运单已取消", Toast.LENGTH_SHORT).show()
                            // Called after the toast. What happens next, such as leaving the
                            // screen, is decided by the caller.
                            onSuccess()
                        } else {
                            Toast.makeText(context, "取消失败，请重试", Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                contentAlignment = Alignment.Center
            ) {
                // The spinner replaces the label while loading, so the button does not resize.
                if (loading) CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
                else Text("提交", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color.White)
            }
        }
    }
}
