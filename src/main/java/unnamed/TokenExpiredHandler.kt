/*
 * Reacts to an expired login by showing one login-timeout dialog on the current activity. It does
 * nothing when no token is stored, since that state means the user is already logged out. The
 * message carries the carrier id and at most the first 10 characters of the token.
 */
package unnamed

import com.quadavel.driver.utils.LogUtils

/** Set while the login-timeout dialog is up, so a second expiry shows no second dialog. */
var isTimeoutDialogShowing = false

/**
 * 统一处理 token 过期：弹出登录超时提示
 */
fun handleTokenExpired() {
    // 防止重复弹窗：token 为空说明已是登出状态，不再弹窗
    if (AppHelper.loadTokenKey().isEmpty()) {
        LogUtils.w("收到 700 状态码，但当前 token 已为空(已登出状态)，忽略重复的超时弹窗")
        return
    }

    var carrierId = ""
    try {
        // A numeric id goes through Long so that, for example, 42.0 prints as 42. Any exception
        // leaves carrierId empty.
        carrierId = UserSessionStore.loadUser()?.get("id")?.let {
            if (it is Number) it.toLong().toString() else it.toString()
        } ?: ""
    } catch (e: Exception) {
        LogUtils.e("自动捕获异常", e)
    }

    // 安全获取 token，只取前 10 位展示
    val currentToken = UserSessionStore.loadUser()?.get("token")?.toString() ?: ""
    val safeToken = if (currentToken.isNotEmpty()) currentToken else AppHelper.loadTokenKey()
    val safeTokenPrefix = if (safeToken.length > 10) safeToken.substring(0, 10) else safeToken

    val message = MessageBuilder.format("登录超时，请重新登录。id=", carrierId, "，t=", safeTokenPrefix)
    val activity = AppHelper.currentFragmentActivity
    // 只弹出一次超时提示
    if (activity != null && !isTimeoutDialogShowing) {
        isTimeoutDialogShowing = true
        val listener = TimeoutDialogListener(activity, 0)
        DialogHelper.showDialog(activity, "系统提示", message, "确定", "", false, false, false, listener, listener)
    }
}
