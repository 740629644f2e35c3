package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.quadavel.driver.utils.LogUtils
import unnamed.DriverTheme
import unnamed.LoggingFragment

/**
 * 使用 Jetpack Compose 的实名认证 WebView 界面。
 */
class RealNameAuthWebViewFragment : LoggingFragment() {

    private var webView: WebView? = null

    companion object {
        // 定义一个常量用于传递 URL 参数
        private const val ARG_URL = "url"

        /**
         * The URL travels in arguments so it survives fragment recreation.
         */
        @JvmStatic
        fun newInstance(url: String): RealNameAuthWebViewFragment {
            val fragment = RealNameAuthWebViewFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Pops only while attached, with a live activity and unsaved manager state; otherwise the pop
     * is skipped and logged.
     */
    private fun handleBackPressed() {
        val activity = activity
        val canNavigate = isAdded &&
            activity != null &&
            !activity.isFinishing &&
            !activity.isDestroyed &&
            !parentFragmentManager.isStateSaved &&
            !parentFragmentManager.isDestroyed
        if (!canNavigate) {
            LogUtils.w("RealNameAuthWebView: handleBackPressed 界面状态已保存或Fragment未添加，跳过销毁")
            return
        }
        try {
            parentFragmentManager.popBackStack()
            LogUtils.d("RealNameAuthWebView: 直接关闭并销毁实名认证 WebView Fragment")
        } catch (e: Exception) {
            LogUtils.w("RealNameAuthWebView: 退出 WebView Fragment 失败: ${e.message}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without the argument, an empty URL is passed on instead of throwing.
        val url = arguments?.getString(ARG_URL) ?: ""

        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree lifecycle, not on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DriverTheme(false, false) {
                    // onBind keeps the WebView so onDestroyView can tear it down.
                    RealNameAuthWebViewScreen(
                        url = url,
                        onBack = {
                            handleBackPressed()
                        },
                        onClose = {
                            val activity = activity
                            val canNavigate = isAdded &&
                                activity != null &&
                                !activity.isFinishing &&
                                !activity.isDestroyed &&
                                !parentFragmentManager.isStateSaved &&
                                !parentFragmentManager.isDestroyed
                            if (canNavigate) {
                                // Uses the same guard as handleBackPressed; a failed pop is
                                // logged, not rethrown.
                                try {
                                    parentFragmentManager.popBackStack()
                                    LogUtils.d("RealNameAuthWebView: 成功或取消，退出 WebView Fragment")
                                } catch (e: Exception) {
                                    LogUtils.w("RealNameAuthWebView: onClose popBackStack 失败: ${e.message}")
                                }
                            } else {
                                LogUtils.w("RealNameAuthWebView: onClose 界面状态已保存或Fragment未添加，跳过销毁")
                            }
                        },
                        onBind = { wv -> webView = wv }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches before destroying; one try covers every step, so a failure skips the rest.
        webView?.let { wv ->
            try {
                (wv.parent as? ViewGroup)?.removeView(wv)
                wv.stopLoading()
                wv.removeAllViews()
                wv.destroy()
            } catch (e: Exception) {
                LogUtils.w("RealNameAuthWebViewFragment: WebView销毁异常: ${e.message}")
            }
        }
        // Cleared even after a failed teardown, so the fragment never holds a destroyed WebView.
        webView = null
        super.onDestroyView()
    }
}
