package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch

/**
 * The state of the certification prompt, kept for the screen's context and scope.
 */
@Composable
fun rememberAuthState(): DialogState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember(context, scope) { DialogState(context, scope) }
}

/**
 * The certification prompt: while [state] is visible it asks the driver to finish real-name
 * registration. Confirming hides it and starts RealNameAuthLauncher, with the spinner shown while
 * its request runs; cancelling or dismissing only hides it (then [onDismiss]).
 */
@Composable
fun AuthBottomSheet(state: DialogState, onDismiss: (() -> Unit)?) {
    CustomComposeConfirmDialog(
        show = state.visible.value,
        onConfirm = {
            state.visible.value = false
            // Only a usable FragmentActivity can host the verification page.
            val activity = state.context as? FragmentActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed && !activity.supportFragmentManager.isDestroyed) {
                val setLoading: (Boolean) -> Unit = { state.loading.value = it }
                setLoading(true)
                state.scope.launch { RealNameAuthLauncher(setLoading, activity).launch() }
            }
        },
        onDismissRequest = {
            state.visible.value = false
            onDismiss?.invoke()
        }
    )
    if (state.loading.value) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator(color = Color(0xFF5F91FE))
        }
    }
}
