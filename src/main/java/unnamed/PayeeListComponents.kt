/*
 * Compose building blocks for a payee list screen: a full-width add button, a delete confirmation
 * dialog, a payee card and a vehicle status card with a switch action. None of them keeps state;
 * every action arrives as a callback, so the caller owns the list, the selection and when the
 * dialog is shown. PayeeItem wraps its private content composable in a clickable card, and the
 * delete link inside that content reports separately through onDelete.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 添加收款人按钮
 */
@Composable
fun AddPayeeButtonArea(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The border uses the same 4dp shape as the button so the outline follows its rounded
        // corners; zero content padding leaves the 48dp height and the Spacer to set the layout.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFF5F91FE),
                    shape = RoundedCornerShape(4.dp)
                ),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = Color(0xFF5F91FE)
            )
            ,
            contentPadding = PaddingValues(0.dp)
        ) {
            // A null content description marks the icon as decorative, so screen readers announce
            // only the text.
            Icon(Icons.Default.Add, null, Modifier.size(20.dp))
            Spacer(Modifier.width(4.dp))
            Text("添加收款人", fontSize = 16.sp)
        }
    }
}

/**
 * Puts a red question in the dialog's first slot and a right-aligned pair of buttons in its second
 * slot.
 */
@Composable
fun DeletePayeeConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // 取消 calls onDismiss; 确定 calls onConfirm and then onDismiss. Dismissing the dialog from
    // outside calls only onDismiss.
    CustomBasicDialog(
        onDismiss = onDismiss,
        first = {
            Text("确定要删除该收款人吗？", Modifier.padding(bottom = 24.dp), color = Color.Red, fontSize = 18.sp)
        },
        second = {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Button(
                    onClick = onDismiss,
                    modifier = Modifier.padding(end = 8.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5F91FE), contentColor = Color.White)
                ) { Text("取消") }
                // onConfirm runs before onDismiss, so the confirmation is delivered while the
                // dialog is still up; if onConfirm throws, onDismiss is not reached.
                Button(
                    onClick = { onConfirm(); onDismiss() },
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE1E4EA), contentColor = Color(0xFF1E2A45))
                ) { Text("确定") }
            }
        }
    )
}

// ======== 收款人列表项 ========
@Composable
fun PayeeItem(
    title: String,
    subtitle: String,
    tag: String,
    selected: Boolean,
    status: String?,
    onClick: (() -> Unit)?,
    onDelete: () -> Unit
) {
    // The card is clickable even when onClick is null; a tap then shows the ripple but does
    // nothing.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clickable { onClick?.invoke() },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        PayeeItemContent(onDelete,title, tag, selected, subtitle, status)
    }
}

// Name with its tag (blue for the driver himself) and a delete link, then bank and card number.
@Composable
private fun PayeeItemContent(onDelete: () -> Unit, title: String, tag: String, selected: Boolean, subtitle: String, status: String?) {
    Column(Modifier.padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // An empty tag hides the badge completely instead of drawing an empty rounded box.
            if (tag.isNotEmpty()) {
                Text(
                    tag,
                    Modifier.padding(start = 8.dp)
                        .background(if (selected) Color(0xFFE8F0FE) else Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = if (selected) Color(0xFF5F91FE) else Color.Gray,
                    fontSize = 12.sp
                )
            }
            // The weighted spacer takes all leftover width, pushing the delete link to the right
            // end of the row.
            Spacer(Modifier.weight(1f))
            // This inner clickable consumes the tap, so pressing 删除 calls onDelete without also
            // firing the card's onClick.
            Text("删除", Modifier.clickable { onDelete() }, color = Color.Red, fontSize = 14.sp)
        }
        Spacer(Modifier.height(8.dp))
        // A null status is dropped and the rest joined with two spaces: status "ok" and subtitle
        // "abc" give "ok  abc", a null status gives just "abc", and an empty status still leaves
        // the two leading spaces.
        Text(listOfNotNull(status, subtitle).joinToString("  "), color = Color(0xFF92959B), fontSize = 14.sp)
    }
}

// ======== 状态查看卡片 ========
@Composable
fun VehicleStatusCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weighted column fills the width left by the switch button, so long titles wrap
            // instead of pushing the button off the row.
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(subtitle, color = Color(0xFF92959B), fontSize = 13.sp)
            }
            // Only this button reports onClick; the card itself is not clickable.
            TextButton(onClick = onClick) { Text("⇄ 切换车辆", fontSize = 13.sp) }
        }
    }
}
