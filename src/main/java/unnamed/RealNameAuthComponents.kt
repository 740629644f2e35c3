package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 实名弹窗状态：visible 控制弹窗，loading 在申请实名链接期间为 true
 */
@Composable
fun rememberRealNameAuthState(): DialogState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember(context, scope) { DialogState(context, scope) }
}

/**
 * 申请实名弹窗：确认后通过 RealNameAuthLauncher 申请协议链接并打开实名认证页
 */
@Composable
fun RealNameAuthDialogContainer(state: DialogState, onDismiss: (() -> Unit)?) {
    CustomComposeConfirmDialog(
        show = state.visible.value,
        onConfirm = {
            state.visible.value = false
            val activity = state.context as? FragmentActivity
            if (activity != null && !state.loading.value) {
                state.loading.value = true
                activity.lifecycleScope.launch { RealNameAuthLauncher({ state.loading.value = it }, activity).launch() }
            }
        },
        onDismissRequest = {
            state.visible.value = false
            onDismiss?.invoke()
        }
    )
}
