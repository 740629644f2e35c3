/*
 * Shows a Compose web screen inside a fragment, reading url and title from its arguments and
 * keeping the WebView that the screen passes back. A back press first steps through web history,
 * then pops the navigation stack only while the fragment and its activity can still change state.
 * When the view is destroyed, the stored WebView is detached, stopped and destroyed, and the
 * reference is cleared so that a recreated view registers a new one.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.quadavel.driver.utils.LogUtils
import unnamed.DriverTheme
import unnamed.ErrorLogger
import unnamed.LogWarningHelper
import unnamed.LoggingFragment

class WebViewFragment : LoggingFragment() {
    /**
     * Set only through onWebViewReady, and null before the screen reports its view and after
     * onDestroyView.
     */
    private var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments become empty strings instead of throwing.
        val url = arguments?.getString("url") ?: ""
        val title = arguments?.getString("title") ?: ""

        // 使用 ViewCompositionStrategy 确保 ComposeView 随 Fragment 视图生命周期回收。
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                    DriverTheme(false, false) {
                        WebViewScreen(
                            url = url,
                            title = title,
                    onBackClick = { handleBackPressed() },
                    onWebViewReady = { view ->
                        webView = view
                    }
                        )
                    }
                }
        }
        return composeView
    }

    private fun handleBackPressed() {
        webView?.let { wv ->
            if (wv.canGoBack()) {
                wv.goBack()
                LogUtils.d("WebView返回上一页")
                // Returning here keeps one back press from both going back in history and closing
                // the fragment.
                return
            }
        }
        // WebView 不可回退时，检查状态后再 popBackStack
        val activity = activity
        // Any of these conditions skips the pop, because the fragment, its activity or its manager
        // is leaving or can no longer change state.
        if (!isAdded || activity == null || activity.isFinishing || activity.isDestroyed || parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed) {
            LogUtils.w("WebViewFragment: 界面状态已保存或Fragment未添加，跳过 popBackStack 操作")
            return
        }
        try {
            findNavController().popBackStack()
            LogUtils.d("返回上一个Fragment")
        } catch (e: Exception) {
            // A failed pop is only logged, so the back press never crashes the screen.
            LogWarningHelper.w("WebViewFragment: popBackStack 失败: ", e.message)
        }
    }

    override fun onDestroyView() {
        // 在 onDestroyView 中彻底分离并销毁 WebView
        webView?.let { wv ->
            try {
                (wv.parent as? ViewGroup)?.removeView(wv)
                // Failures here are logged, so the reference is still cleared below.
                wv.stopLoading()
                wv.removeAllViews()
                wv.destroy()
            } catch (e: Exception) {
                ErrorLogger.logError("WebViewFragment WebView销毁异常: ", e.message)
            }
        }
        // Cleared before super so a later back press cannot reach a destroyed WebView.
        webView = null
        super.onDestroyView()
    }
}
