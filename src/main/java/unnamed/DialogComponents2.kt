/*
 * Three Material3 dialog composables, each with a white container and rounded corners. The
 * confirmation dialog and the H5 debug dialog are driven by a show flag the caller holds, and they
 * emit nothing while it is false. The basic dialog has no such flag and stays visible for as long
 * as it is composed. None of the three keeps its own visibility state, so every close must go
 * through the caller's callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A confirmation prompt whose defaults ask the user to finish real-name verification. Pressing
 * confirm calls only onConfirm, so the caller must clear show there to close the dialog.
 */
@Composable
fun CustomComposeConfirmDialog(
    show: Boolean,
    title: String = "认证提示",
    message: String = "您还未完成实名登记，请完善实名信息后进行操作！",
    confirmText: String = "去认证",
    cancelText: String = "取消",
    cancelable: Boolean = true,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
    onDismissRequest: () -> Unit
) {
    if (!show) return

    // Back presses and outside taps both arrive here. The request is forwarded only when both
    // flags are true, so turning off either flag blocks both ways of dismissing.
    AlertDialog(
        onDismissRequest = { if (dismissOnClickOutside && dismissOnBackPress) onDismissRequest() },
        confirmButton = {
            Button(onClick = onConfirm) {
                Text(confirmText)
            }
        },
        dismissButton = {
            if (cancelable) {
                // Cancel calls onCancel and then onDismissRequest, so the dismiss handler also
                // sees cancellations. When cancelable is false, no cancel button is drawn.
                TextButton(onClick = { onCancel(); onDismissRequest() }) {
                    Text(cancelText)
                }
            }
        },
        title = { Text(text = title, style = MaterialTheme.typography.titleMedium) },
        text = { Text(text = message, style = MaterialTheme.typography.bodyMedium) },
        shape = RoundedCornerShape(16.dp),
        containerColor = Color.White,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    )
}

/**
 * Puts first above second on a white card, separated by 12dp. With no show flag, the caller
 * controls visibility by composing it or not, and onDismiss must stop composing it.
 */
@Composable
fun CustomBasicDialog(
    onDismiss: () -> Unit,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        Card(
            shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                   ) {
            Column(modifier = Modifier.padding(16.dp)) {
                first()
                Spacer(modifier = Modifier.height(12.dp))
                second()
            }
        }
    }
}

/**
 * A debug dialog for editing an H5 address. The edited text reaches the caller only when the user
 * confirms.
 */
@Composable
fun DebugH5Dialog(
    show: Boolean,
    initialText: String?,
    onTextChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    if (show) {
        // The field is seeded from initialText only when this branch enters composition. Later
        // changes to initialText do not reset it, and hiding the dialog discards any edits.
        val textState = remember { mutableStateOf(initialText ?: "") }
        // On confirm, the calls run in this order: onConfirm, then onTextChange with the field's
        // text, then onDismiss. Cancelling or tapping outside calls only onDismiss, so the edit is
        // dropped.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                Button(onClick = {
                    onConfirm()
                    onTextChange(textState.value)
                    onDismiss()
                }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text("取消")
                }
            },
            title = { Text("H5调试") },
            text = {
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    label = { Text("H5地址") },
                    placeholder = { Text(initialText ?: "") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
            },
            shape = RoundedCornerShape(12.dp),
            containerColor = Color.White
        )
    }
}
