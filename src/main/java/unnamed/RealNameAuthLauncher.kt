/*
 * Requests an agreement for real-name authentication using the stored token. When the response
 * carries a non-empty agreement URL, it replaces the nav host fragment with a web view page for
 * that URL and adds the change to the back stack. launch suspends, so it must be called from a
 * coroutine. It reports the end of the request to the callback with false before it looks at the
 * result, and it catches Exception, turning failures into log entries or toasts.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.quadavel.driver.R
import com.quadavel.driver.ui.fragments.RealNameAuthWebViewFragment
import com.quadavel.driver.utils.LogUtils

/**
 * 实名认证启动器
 *
 * 负责：
 * 1. 读取 token 并调用协议申请接口
 * 2. 成功时获取协议链接并跳转实名认证 WebView 页
 * 3. 失败/异常时显示对应提示
 *
 * @param callback 请求结束后以 false 调用的回调
 * @param activity 当前 FragmentActivity，用于获取 FragmentManager
 */
class RealNameAuthLauncher(
    private val callback: (Boolean) -> Unit,
    private val activity: FragmentActivity
) {

    suspend fun launch() {
        try {
            val token = AppHelper.loadTokenKey()
            // The request body is a single "token" entry. requestApi wraps the call, and its
            // result is checked below as Success, ErrorResult or anything else.
            val result = requestApi { ApiClient2.driverCertService.agreementApply(mapOf("token" to token)) }

            // 请求结束，通知上层
            callback.invoke(false)

            when (result) {
                is Success<*> -> {
                    // If the data is not an AgreementApplyWrapperDto, this cast throws and control
                    // passes to the outer catch, which shows its exception toast.
                    val wrapper = result.data as AgreementApplyWrapperDto
                    val data = wrapper.data
                    val agreementUrl = data?.getAgreementUrl()

                    // Both a null URL (from a null data field) and an empty URL fall through to
                    // the error toasts.
                    if (!agreementUrl.isNullOrEmpty()) {
                        // 成功：接口返回协议链接，跳转到实名认证 WebView 页
                        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isDestroyed || activity.supportFragmentManager.isStateSaved) {
                            LogUtils.w("RealNameAuthComponents: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过实名认证页面跳转")
                            // Returning here skips the toasts too, so in this state the user sees
                            // nothing and only the log records the skip.
                            return
                        }

                        try {
                            val fragment = RealNameAuthWebViewFragment.newInstance(agreementUrl)
                            // The web view page takes the place of the current nav host content,
                            // and addToBackStack lets back navigation return to it.
                            activity.supportFragmentManager.beginTransaction()
                                .replace(R.id.nav_host_fragment, fragment)
                                .addToBackStack(null)
                                .commitAllowingStateLoss()
                        } catch (e: Exception) {
                            LogUtils.w("RealNameAuthComponents: 跳转实名认证页面失败: ${e.message}")
                        }
                    } else {
                        // 内部错误：协议链接为空，按业务码给出提示
                        if (wrapper.code == 10000 || wrapper.code == 0) {
                            ToastUtils.show("[内部错误]: 协议链接为空")
                        } else {
                            ToastUtils.show("[内部错误]: ${wrapper.msg ?: "未知业务错误"}")
                        }
                    }
                }
                is ErrorResult -> {
                    ToastUtils.show("[外部错误]: ${result.message}")
                }
                else -> {
                    // This branch covers any result that is neither Success nor ErrorResult.
                    ToastUtils.show("[外部错误]: 请求失败")
                }
            }
        } catch (e: Exception) {
            // The callback is called on this path as well, so the caller is told the request ended
            // even when setup or parsing throws.
            callback.invoke(false)
            LogUtils.w("协议申请启动异常: ${e.message}")
            ToastUtils.show("协议申请启动异常: ${e.message}")
        }
    }
}
