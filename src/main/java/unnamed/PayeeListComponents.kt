package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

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
        // White fill with a 1dp blue border and blue content. Zero content padding lets the
        // content use the full 48dp height.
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
            contentPadding = PaddingValues(0.dp),
            content = PayeeDeleteConfirmTextLambda.c
        )
    }
}

@Composable
fun DeletePayeeConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Both callbacks go to the dialog's click handler; dismissing the dialog from outside calls
    // only onDismiss.
    DialogComponents2.CustomBasicDialog(
        onDismissRequest = onDismiss,
        content = PayeeDeleteConfirmTextLambda.d,
        onClick = SwitchLambda(15, onDismiss, onConfirm)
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
    // The card is always clickable. With a null onClick a tap does nothing, but the click ripple
    // still shows.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clickable { onClick?.invoke() },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The argument order differs from this function's parameters: onDelete comes first, and
        // subtitle comes after selected.
        PayeeItemContent(onDelete,title, tag, selected, subtitle, status)
    }
}

// ======== 状态查看卡片 ========
@Composable
fun VehicleStatusCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Unlike PayeeItem, the card itself takes no clicks; onClick goes only to the content.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        ComposeContentLambda(title, subtitle, onClick)
    }
}
