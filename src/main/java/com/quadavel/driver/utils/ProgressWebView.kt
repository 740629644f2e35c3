package com.quadavel.driver.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import unnamed.ProgressWebChromeClient
import unnamed.WebPageClient
import unnamed.WebPageListener

/**
 * A WebView with a thin progress bar on top; WebPageClient and ProgressWebChromeClient show and
 * hide the bar and pass page events to the listener.
 */
class ProgressWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    @JvmField
    var progressLayout: View = View(context).apply {
        setBackgroundColor(Color.parseColor("#FF005DFF"))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6)
    }

    @JvmField
    var webViewListener: WebPageListener? = null

    init {
        addView(progressLayout)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebPageClient(this)
        webChromeClient = ProgressWebChromeClient(this)
    }

    fun setOnWebViewListener(listener: WebPageListener) {
        webViewListener = listener
    }
}
