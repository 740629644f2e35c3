package unnamed

import androidx.compose.runtime.Composable

/**
 * 实名弹窗状态：visible 控制弹窗，loading 在申请实名链接期间为 true（即 rememberAuthState）
 */
@Composable
fun rememberRealNameAuthState(): DialogState = rememberAuthState()

/**
 * 申请实名弹窗：确认后通过 RealNameAuthLauncher 申请协议链接并打开实名认证页（即 AuthBottomSheet）
 */
@Composable
fun RealNameAuthDialogContainer(state: DialogState, onDismiss: (() -> Unit)?) = AuthBottomSheet(state, onDismiss)
