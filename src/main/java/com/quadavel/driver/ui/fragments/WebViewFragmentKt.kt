/*
 * Shows a full-screen Compose page with a blue centered top bar over a WebView that talks to H5
 * pages through a JavaScript bridge. The AndroidView factory builds the WebView once and sets it
 * up: its settings, a WebViewJsInterface registered as window.AndroidNativeMethod, and a
 * WebViewScreenClient. The update block then loads the url and passes the WebView to the caller.
 * Both the system back key and the bar's icon go to the same onBackClick callback, so back presses
 * here never walk the WebView's own page history.
 */
@file:JvmName("WebViewFragmentKt")

package com.quadavel.driver.ui.fragments

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.quadavel.driver.utils.LogUtils

/**
 * WebView屏幕，支持与H5交互（Jetpack Compose版本）
 * @param url 加载的URL
 * @param title 页面标题
 * @param onBackClick 返回按钮点击回调
 * @param onWebViewReady WebView准备完成回调，用于调用方进一步配置
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewScreen(
    url: String,
    title: String,
    onBackClick: () -> Unit,
    onWebViewReady: (WebView) -> Unit = {}
) {
    // 处理返回键
    BackHandler {
        // BackHandler is enabled by default, so it takes every system back press while this screen
        // is composed and the caller decides what leaving means.
        onBackClick()
    }
    
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部应用栏
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 18.sp
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    WebViewBackIcon()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color(0xFF005DFF),
            )
        )
        
        // WebView使用AndroidView包装
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true // 必须启用JavaScript才能与H5交互
                    settings.domStorageEnabled = true
                    settings.setSupportZoom(true)
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false
                    settings.allowFileAccess = true  // 允许WebView访问文件系统
                    settings.allowContentAccess = true  // 允许WebView访问内容提供器
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.cacheMode = WebSettings.LOAD_DEFAULT
                    settings.allowFileAccessFromFileURLs = false  // 不允许从file URL访问其他file资源
                    settings.allowUniversalAccessFromFileURLs = false  // 不允许从file URL访问任意来源资源
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE  // 混合内容使用兼容模式
                    
                    // 添加JavaScript接口，用于与H5通信
                    addJavascriptInterface(WebViewJsInterface(), "AndroidNativeMethod")
                    
                    // 设置WebViewClient处理页面加载事件
                    webViewClient = WebViewScreenClient()
                    
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { webView ->
                // 加载URL
                if (url.isNotEmpty()) {
                    // The update block first runs right after factory and can run again when
                    // WebViewScreen recomposes with new arguments, reloading the page and calling
                    // onWebViewReady again each time. An empty url skips loading but still fires
                    // the callback.
                    webView.loadUrl(url)
                    LogUtils.d("加载URL: $url")
                }
                
                // 回调WebView实例
                onWebViewReady(webView)
            }
        )
    }
}
