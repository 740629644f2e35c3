/*
 * Mirrors WebView navigation into Compose state held by the caller. On page start and on URL
 * overrides, the URL and the stage and dialog state holders first go to checkAndHandleRedirect.
 * When it returns true, the navigation counts as handled and nothing else happens in that
 * callback. Otherwise isPageLoading is raised when a page starts and cleared when it finishes or a
 * main-frame error arrives.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.MutableState

import com.quadavel.driver.utils.LogUtils

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

/**
 * All MutableState holders come from the caller. Writes made here therefore reach any composable
 * that reads them.
 */
class RealNameAuthWebViewClient(
    private val scope: CoroutineScope,
    private val isCheckingResult: MutableState<Boolean>,
    private val onClose: () -> Unit,
    private val context: Context,
    private val isAgreementStage: MutableState<Boolean>,
    private val showOptionDialog: MutableState<Boolean>,
    private val dialogMessage: MutableState<String>,
    private val showSuccessDialog: MutableState<Boolean>,
    private val showFailureDialog: MutableState<Boolean>,
    private val isPageLoading: MutableState<Boolean>
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogUtils.d("RealNameAuthWebView: 页面开始加载 URL: $url")
        // ✅ 检查并处理重定向逻辑
        if (checkAndHandleRedirect(
                scope, isCheckingResult, onClose, context,
                isAgreementStage, showOptionDialog, dialogMessage,
                showSuccessDialog, showFailureDialog,
                view, url ?: ""  // ✅ 传入 URL
            )
        ) {
            // Returning here skips raising isPageLoading, so a URL that the redirect check handled
            // does not start the loading state from this callback.
            return
        }
        isPageLoading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogUtils.d("RealNameAuthWebView: 页面加载完成 URL: $url")
        // ✅ 页面加载完成后结束加载状态
        isPageLoading.value = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // ✅ 主框架错误时结束加载状态
        if (request == null || request.isForMainFrame) {
            isPageLoading.value = false
        }
        LogUtils.w("RealNameAuthWebView: 网页加载错误: ${error?.description}, URL: ${request?.url}")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL becomes an empty string, the same fallback onPageStarted uses.
        // This gives checkAndHandleRedirect a non-null URL every time.
        val url = request?.url?.toString() ?: ""
        LogUtils.d("RealNameAuthWebView: 重定向/重载 URL: $url")
        // ✅ 检查并处理重定向逻辑
        if (checkAndHandleRedirect(
                scope, isCheckingResult, onClose, context,
                isAgreementStage, showOptionDialog, dialogMessage,
                showSuccessDialog, showFailureDialog,
                view, url  // ✅ 传入 URL
            )
        ) {
            // Returning true stops the WebView from loading this URL itself. Otherwise the default
            // decision from super applies.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * This older variant carries no request object, so it clears the loading flag without a
     * main-frame check.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // ✅ 加载错误时结束加载状态
        isPageLoading.value = false
        LogUtils.w("RealNameAuthWebView: 网页加载错误 (code=$errorCode): $description, URL: $failingUrl")
    }
}
