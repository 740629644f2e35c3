/*
 * Runs real-name verification in a web page inside a fragment. newInstance stores the start URL in
 * the arguments, and onCreateView reads it and builds a Compose screen whose WebView loads it. The
 * screen's back and close callbacks pop the fragment only while navigation is still allowed. The
 * screen keeps its stage and dialog flags in remembered state, which checkAndHandleRedirect
 * updates after fetching a redirect target's JSON outcome. The fragment receives the WebView
 * through onBind so that onDestroyView can detach and destroy it.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import unnamed.ApiClient2
import unnamed.AppHelper
import unnamed.DriverTheme
import unnamed.FaceAuthWrapper
import unnamed.LoggingFragment
import unnamed.Success
import unnamed.ToastUtils
import unnamed.requestApi

/**
 * 使用 Jetpack Compose 的实名认证 WebView 界面。
 */
class RealNameAuthWebViewFragment : LoggingFragment() {

    /**
     * Set by the screen's onBind when the WebView is created, and cleared in onDestroyView after
     * destroy, so the fragment never keeps a destroyed view.
     */
    private var webView: WebView? = null

    companion object {
        // 定义一个常量用于传递 URL 参数
        private const val ARG_URL = "url"

        /**
         * Puts the URL in the arguments bundle instead of a constructor parameter, so it is still
         * there when the framework recreates the fragment.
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
     * Pops the fragment only when it is attached, its activity is alive, and the parent manager
     * has neither saved its state nor been destroyed. Popping after state is saved would throw
     * IllegalStateException, so that case is skipped and logged.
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
        // popBackStack only enqueues the pop; the fragment is removed when the manager runs its
        // pending transactions. Any exception is logged, not rethrown.
        try {
            parentFragmentManager.popBackStack()
            LogUtils.d("RealNameAuthWebView: 直接关闭并销毁实名认证 WebView Fragment")
        } catch (e: Exception) {
            LogUtils.w("RealNameAuthWebView: 退出 WebView Fragment 失败: ${e.message}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument becomes an empty string, and the WebView is still asked to load it.
        val url = arguments?.getString(ARG_URL) ?: ""

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it lives as
            // long as the fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DriverTheme(false, false) {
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
                                // Uses the same guard as handleBackPressed, for the path taken
                                // when the dialogs are confirmed or the go-on option is cancelled.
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

    /**
     * Removes the WebView from its parent before stopLoading and destroy, because a WebView should
     * be out of the view hierarchy before destroy. Errors are only logged, so super.onDestroyView
     * still runs.
     */
    override fun onDestroyView() {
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
        // Cleared even if no WebView was bound or destroying it threw, so a new view starts with a
        // fresh onBind.
        webView = null
        super.onDestroyView()
    }
}

/**
 * The real-name pages: first the agreement at [url], then, once it is signed and the user goes on, the face
 * verification page that app/driver/certificate/faceAuth names; RealNameAuthWebViewClient watches where they lead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RealNameAuthWebViewScreen(url: String, onBack: () -> Unit, onClose: () -> Unit, onBind: (WebView) -> Unit) {
    // Tied to this composition, so the redirect checks and the face page request are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Holds the same WebView as the fragment's field, so the option dialog can load the face page
    // into it.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // True while a redirect target's outcome is being fetched. It blocks further redirect checks
    // and keeps the spinner visible.
    val isCheckingResult = remember { mutableStateOf(false) }
    // The first passed outcome ends the agreement stage. Every later pass then opens the success
    // dialog instead of the option dialog.
    val isAgreementStage = remember { mutableStateOf(true) }
    val showOptionDialog = remember { mutableStateOf(false) }
    // Shared by all three dialogs; it holds the response's msg or a fallback text.
    val dialogMessage = remember { mutableStateOf("") }
    val showSuccessDialog = remember { mutableStateOf(false) }
    val showFailureDialog = remember { mutableStateOf(false) }
    // Starts true so the spinner shows before the first page loads. Only the web view client is
    // given this state to change.
    val isPageLoading = remember { mutableStateOf(true) }

    // System back goes to onBack, which leaves the whole flow rather than stepping back through
    // the WebView's history.
    BackHandler { onBack() }

    Column(modifier = Modifier.fillMaxSize()) {
        CenterAlignedTopAppBar(
            title = { Text(text = "实名认证", color = Color.White, fontSize = 18.sp) },
            navigationIcon = { IconButton(onClick = onBack) { RealNameAuthBackIcon() } },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF005DFF))
        )
        // weight(1f) gives the web area all the height left below the app bar.
        Box(modifier = Modifier.weight(1f)) {
            // The factory configures the WebView, attaches both clients and hands it out before
            // calling loadUrl, so the very first navigation already goes through
            // RealNameAuthWebViewClient.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        // Lets page media start playing without a user tap.
                        settings.mediaPlaybackRequiresUserGesture = false
                        webViewClient = RealNameAuthWebViewClient(
                            scope, isCheckingResult, onClose, context, isAgreementStage, showOptionDialog,
                            dialogMessage, showSuccessDialog, showFailureDialog, isPageLoading
                        )
                        webChromeClient = RealNameAuthPermissionChromeClient(this)
                        webView.value = this
                        onBind(this)
                        loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            // The spinner is drawn over the page while it is loading or while a redirect outcome
            // is being checked.
            if (isPageLoading.value || isCheckingResult.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    // The agreement is signed: go on to face verification, or leave.
    if (showOptionDialog.value) {
        // onDismissRequest does nothing, so tapping outside the dialog does not close it; the user
        // must choose. The confirm button launches the face page request in the screen's scope.
        AlertDialog(
            onDismissRequest = {},
            text = { Text(dialogMessage.value) },
            confirmButton = {
                TextButton(onClick = {
                    showOptionDialog.value = false
                    scope.launch { loadFaceAuthPage(webView.value) }
                }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = {
                    showOptionDialog.value = false
                    onClose()
                }) { Text("取消") }
            }
        )
    }
    // A single dialog serves both outcomes, with dialogMessage telling them apart. Confirming
    // clears both flags and closes the flow.
    if (showSuccessDialog.value || showFailureDialog.value) {
        AlertDialog(
            onDismissRequest = {},
            text = { Text(dialogMessage.value) },
            confirmButton = {
                TextButton(onClick = {
                    showSuccessDialog.value = false
                    showFailureDialog.value = false
                    onClose()
                }) { Text("确定") }
            }
        )
    }
}

/** Asks for the face verification page and opens it in [webView]; a refusal is shown as a toast. */
private suspend fun loadFaceAuthPage(webView: WebView?) {
    // Sends the stored token as the only request field.
    val result = requestApi { ApiClient2.driverCertService.getFaceAuthLink(mapOf("token" to AppHelper.loadTokenKey())) }
    // If the result is not a Success, or its data is some other type, wrapper is null and the
    // toast falls back to 请求失败.
    val wrapper = (result as? Success<*>)?.data as? FaceAuthWrapper
    val faceUrl = wrapper?.data?.url
    if (faceUrl.isNullOrEmpty()) {
        ToastUtils.show("[内部错误]: ${wrapper?.msg ?: "请求失败"}")
    } else {
        // If no WebView has been bound yet, nothing is loaded.
        webView?.loadUrl(faceUrl)
    }
}

/**
 * A navigation away from the page in [view] (another host or path) is the verification page handing back to its
 * return address: it is not shown but asked for its outcome, a JSON body whose "success" is true or whose "code" is
 * 0 or 10000 (as in the wrappers of the certificate endpoints), with its text in "msg". A signed agreement opens the
 * option to go on (isAgreementStage ends); a passed face verification the success dialog; anything else, or no
 * answer, the failure dialog. Returns true when the navigation was taken over.
 */
internal fun checkAndHandleRedirect(
    scope: CoroutineScope,
    isCheckingResult: MutableState<Boolean>,
    onClose: () -> Unit,
    context: Context,
    isAgreementStage: MutableState<Boolean>,
    showOptionDialog: MutableState<Boolean>,
    dialogMessage: MutableState<String>,
    showSuccessDialog: MutableState<Boolean>,
    showFailureDialog: MutableState<Boolean>,
    view: WebView?,
    url: String
): Boolean {
    // With no current page URL there is nothing to compare against, so the WebView handles the
    // navigation itself.
    val current = view?.url?.let { Uri.parse(it) } ?: return false
    val target = Uri.parse(url)
    // Only host and path are compared, so a change in the query string alone counts as staying on
    // the page. A blank URL, or a check already running, also lets the navigation through.
    if (url.isBlank() || isCheckingResult.value || (current.host == target.host && current.path == target.path)) {
        return false
    }
    LogUtils.d("RealNameAuthWebView: 回调地址 $url")
    // Set before launching, so a second redirect that arrives before the coroutine starts is
    // already ignored.
    isCheckingResult.value = true
    scope.launch {
        // Building the request is wrapped in runCatching because OkHttp's Builder.url throws for
        // URLs it cannot accept. A failed build gives a null body, which leads to the failure
        // dialog. Each check creates its own OkHttpClient.
        val body = withContext(Dispatchers.IO) {
            runCatching { Request.Builder().url(url).build() }.getOrNull()?.let { fetchResponseBody(OkHttpClient(), it) }
        }
        // Reset after the fetch and before any dialog flag is set, so the spinner is gone when the
        // dialog appears.
        isCheckingResult.value = false
        // A body that is not a JSON object yields null, which counts as not passed.
        val result = body?.let { runCatching { JSONObject(it) }.getOrNull() }
        // For example, {"code":10000} passes; {"success":false,"code":1} fails; and a missing code
        // reads as -1, which fails unless "success" is true.
        val passed = result != null && (result.optBoolean("success") || result.optInt("code", -1) in listOf(0, 10000))
        // An empty or absent msg is replaced by 认证通过 or 认证失败, depending on passed.
        dialogMessage.value = result?.optString("msg").orEmpty().ifEmpty { if (passed) "认证通过" else "认证失败" }
        when {
            // The stage branch must come first: a pass during the agreement stage opens the option
            // dialog, and only later passes open the success dialog.
            passed && isAgreementStage.value -> {
                isAgreementStage.value = false
                showOptionDialog.value = true
            }
            passed -> showSuccessDialog.value = true
            else -> showFailureDialog.value = true
        }
    }
    // Returns true at once, before the outcome is known, because the check continues in the
    // coroutine.
    return true
}
