/*
 * Hosts a web page in a WebView inside a Compose screen and lets that page call two named native
 * actions. AgreementActivity fills a map from action name to handler in onCreate, then hands the
 * map to a Js2Android bridge once AgreementScreen's factory has built the ProgressWebView. Each
 * handler takes the page's string argument and returns a JSON reply built by Response2Js.
 * AgreementScreen keeps its own loading flag, shown as a white overlay with a spinner until the
 * listener reports the page done. Back presses walk the WebView's history before closing the
 * activity, and onDestroy tears the view down.
 */
package com.quadavel.driver.ui.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.google.gson.Gson
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Phone
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.utils.ProgressWebView
import unnamed.AppHelper
import unnamed.DeviceIdCache
import unnamed.DriverTheme
import unnamed.FlowFactory
import unnamed.LifecycleLogActivity
import unnamed.LogWarningHelper

class AgreementActivity : LifecycleLogActivity() {
    /**
     * Set only from the screen's factory callback and cleared in onDestroy; it stays null until
     * the view exists, and handleBackPressed relies on that.
     */
    private var progressWebView: ProgressWebView? = null
    
    /**
     * Must run before setContent so both actions are already in jsCallbackMap when the map is
     * passed to Js2Android.
     */
    private fun config() {
        registCallBack("read_baseurl") {
            val oaid = DeviceIdCache.pendingMessage
            // removeSuffix strips at most one trailing slash, so the page gets the base without
            // the final slash.
            val urlConfig = "http://api.example/".removeSuffix("/")
            val code = FlowFactory.getVersionCode(AppHelper.appContext)

            var map = mutableMapOf(
                "baseURL" to urlConfig,
                "appcode" to "$code",
                "appchannel" to "8",
            )

            // The oaid key is added only when the cached value is non-empty; otherwise the reply
            // carries just the three fixed keys.
            if (oaid.isNotEmpty()) {
                map["oaid"] = oaid
            }

            Response2Js(true, map).toJson()
        }

        registCallBack("onExternalPhone") {
            // The argument is JSON; only its tel field is used.
            val p = Gson().fromJson(it, Phone::class.java)
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${p.tel}"))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Once the dialer has started, the page gets a success reply with an empty map.
            Response2Js(true, emptyMap<String, String>()).toJson()
        }
    }

    /**
     * Steps back through the page history first; the activity closes only when there is no history
     * or the view was never created.
     */
    private fun handleBackPressed() {
        progressWebView?.let {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                finish()
            }
        } ?: run {
            finish()
        }
    }

    /**
     * A later registration for the same action replaces the earlier handler.
     */
    private fun registCallBack(action: String, callBack: (String) -> String) {
        jsCallbackMap[action] = callBack
    }

    /**
     * The key is the action name given to registCallBack, and each value maps the page's argument
     * string to a JSON reply string.
     */
    private val jsCallbackMap: MutableMap<String, ((String) -> String)> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The navigation bar is white and uses dark icons, so those icons stay visible against the
        // white screen.
        window.navigationBarColor = android.graphics.Color.WHITE
        WindowCompat.getInsetsController(
            window, window.decorView
        ).isAppearanceLightNavigationBars = true
        
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.WHITE))
        
        config()
        
        // Missing extras become empty strings, and the screen does not load an empty url.
        val url = intent.extras?.getString("url") ?: ""
        val title = intent.extras?.getString("title") ?: ""

        setContent {
            DriverTheme(false, false) {
                AgreementScreen(
                    url,
                    title,
                    { handleBackPressed() },
                    { webView: ProgressWebView ->
                        progressWebView = webView
                        // Runs inside the view factory, before update calls loadUrl, so the bridge
                        // is in place for the first page that loads.
                        webView.addJavascriptInterface(Js2Android(jsCallbackMap), "js2Android")
                        // 移除 WebView 的 OnTouchListener
                        webView.setOnTouchListener(null)
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        // 清理 WebView 资源
        progressWebView?.apply {
            // Removing the view from its parent before destroy() follows the WebView teardown
            // order. Any exception is logged and skipped, so super.onDestroy still runs.
            try {
                // 先从父布局中移除
                (parent as? ViewGroup)?.removeView(this)
                // 停止加载
                stopLoading()
                // 移除所有视图
                removeAllViews()
                // 销毁 WebView
                destroy()
            } catch (e: Exception) {
                LogWarningHelper.w("AgreementActivity: WebView销毁异常: ", e.message)
            }
        }
        // Dropping the reference keeps handleBackPressed and later code from touching a destroyed
        // view.
        progressWebView = null
        super.onDestroy()
    }
}

/**
 * Full-screen WebView page with a title bar; the caller supplies the URL and gets the created
 * view.
 */
@Composable
fun AgreementScreen(
    url: String,
    title: String,
    onBack: () -> Unit,
    onWebViewCreated: (ProgressWebView) -> Unit,
) {
    // Starts true, so the white overlay covers the page until the first load reports done.
    var isLoading by remember { mutableStateOf(true) }

    // System back goes to onBack instead of the default activity finish.
    BackHandler(enabled = true) { onBack() }

    // The title bar sits on top, and the web area below takes all remaining height through
    // weight(1f).
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
    ) {
        // The background comes before statusBarsPadding, so the blue also fills the status bar
        // area, and the 48dp height applies below that padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF005DFF))
                .statusBarsPadding()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color.White)
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                Text(title, color = Color.White, fontSize = 18.sp)
            }
            Spacer(modifier = Modifier.width(48.dp)) // 占位平衡图标宽度
        }

        // navigationBarsPadding keeps the page above the navigation bar, which edge-to-edge would
        // otherwise draw over it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            AndroidView(
                factory = { context ->
                    ProgressWebView(context).apply {
                        layoutParams = android.view.ViewGroup.LayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                        // 隐藏 ProgressWebView 自带进度条，由 Compose 层控制 loading
                        progressLayout.visibility = android.view.View.GONE
                        // Either callback clears loading; a 100% progress report covers loads
                        // where onPageFinish comes late or not at all.
                        setOnWebViewListener(object : unnamed.WebPageListener {
                            override fun onPageFinish(view: android.webkit.WebView) {
                                isLoading = false
                            }
                            override fun onProgressChange(view: android.webkit.WebView, newProgress: Int) {
                                // Partial reports such as 80 leave the overlay up, and only a
                                // report of exactly 100 clears it.
                                if (newProgress == 100) isLoading = false
                            }
                        })
                    }.also { onWebViewCreated(it) }
                },
                modifier = Modifier.fillMaxSize(),
                update = { webView ->
                    // 使用 update lambda 确保 URL 变化时重新加载
                    if (url.isNotEmpty()) webView.loadUrl(url)
                },
            )

            // Drawn after the AndroidView so it sits on top of it.
            if (isLoading) {
                // Fills the same box as the WebView, hiding the page completely while loading.
                Box(modifier = Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color(0xFF005DFF))
                }
            }
        }
    }
}
