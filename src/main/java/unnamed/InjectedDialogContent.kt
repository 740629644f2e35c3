package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

/**
 * Content of an injected dialog; once dismissed, the hosting view is removed.
 */
@Composable
fun InjectedDialogContent(
    context: Context,
    overlayContainer: ComposeView,
    title: String,
    message: String,
    confirmText: String,
    cancelText: String?,
    cancelable: Boolean,
    dismissOnClickOutside: Boolean,
    dismissOnBackPress: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // remember keeps the flag across recompositions; it starts true, so the dialog shows on
    // first composition.
    val visibleState = remember { mutableStateOf(true) }
    if (visibleState.value) {
        DriverTheme(false, false) {
            // The trailing lambda sets the flag to false, so the next composition takes the
            // removal branch; either button also clears it.
            CustomComposeConfirmDialog(
                show = true,
                title = title,
                message = message,
                confirmText = confirmText,
                cancelText = cancelText ?: "",
                cancelable = cancelable,
                dismissOnClickOutside = dismissOnClickOutside,
                dismissOnBackPress = dismissOnBackPress,
                onConfirm = { visibleState.value = false; onConfirm() },
                onCancel = { visibleState.value = false; onCancel() }
            ) { visibleState.value = false }
        }
    } else {
        // Keyed on Unit, the removal is posted once while this branch stays composed; onDispose has
        // nothing to undo.
        DisposableEffect(Unit) {
            context.safeRemoveView(overlayContainer)
            onDispose {}
        }
    }
}

/**
 * Takes the overlay out of its parent 300 ms later, once the dialog has closed. A finishing or
 * destroyed Activity keeps the view; a failure is only logged.
 */
private fun Context.safeRemoveView(composeView: ComposeView) {
    Handler(Looper.getMainLooper()).postDelayed({
        var currentContext: Context = this
        try {
            var activity: Activity? = null
            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    activity = currentContext
                    break
                }
                currentContext = currentContext.baseContext
            }
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                return@postDelayed
            }
            val parent = composeView.parent
            if (parent is ViewGroup) {
                parent.removeView(composeView)
            }
        } catch (e: Exception) {
            ComposeUtils.logError("移除 composeView 失败: ", e.message)
        }
    }, 300L)
}
