package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

/**
 * Content of an injected dialog; once dismissed, the hosting view is removed.
 */
class InjectedDialogContent(
    val context: Context,
    val composeView: ComposeView,
    val title: String,
    val message: String,
    val confirmText: String,
    val cancelText: String,
    val cancelable: Boolean,
    val dismissOnClickOutside: Boolean,
    val dismissOnBackPress: Boolean,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keeps the flag across recompositions; it starts true, so the dialog shows on
        // first composition.
        val visibleState = remember { mutableStateOf(true) }
        if (visibleState.value) {
            AppTheme(false, false) {
                // The trailing lambda sets the flag to false, so the next composition takes the
                // removal branch.
                DialogContent(
                    title = title,
                    message = message,
                    confirmText = confirmText,
                    cancelText = cancelText,
                    cancelable = cancelable,
                    dismissOnClickOutside = dismissOnClickOutside,
                    dismissOnBackPress = dismissOnBackPress,
                    onConfirm = onConfirm,
                    onCancel = onCancel
                ) { visibleState.value = false }
            }
        } else {
            // Keyed on Unit, the removal runs once while this branch stays composed; onDispose has
            // nothing to undo.
            DisposableEffect(Unit) {
                this@InjectedDialogContent.context.safeRemoveView(composeView)
                onDispose {}
            }
        }
    }
}
