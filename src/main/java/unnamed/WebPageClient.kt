/*
 * Connects a ProgressWebView to the WebView's page events. When a page finishes, it hides the
 * progress layout and tells the optional listener. Page and HTTP errors are only logged. Any SSL
 * error cancels the load. Every navigation is kept inside this view: http and https URLs load
 * here, and all other schemes are dropped.
 */
package unnamed

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.quadavel.driver.utils.LogUtils
import com.quadavel.driver.utils.ProgressWebView

class WebPageClient(val view: ProgressWebView) : WebViewClient(){

    override fun onPageFinished(view: WebView, s: String) {
        // The progress layout is hidden before the listener is notified, so the listener sees the
        // finished state.
        this.view.progressLayout.visibility = View.GONE

        // No listener is notified when webViewListener is null.
        this.view.webViewListener?.onPageFinish(view)

        super.onPageFinished(view, s)
    }

    override fun onReceivedError(view: WebView?, i: Int, s: String?, s1: String?) {
        super.onReceivedError(view, i, s, s1)

        // 添加错误日志记录
        LogUtils.w("WebView Error ($i): $s, URL: $s1")
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)

        // 添加HTTP错误日志记录
        val statusCode = errorResponse?.statusCode
        val url = request?.url
        LogUtils.w("WebView HTTP Error: $statusCode, URL: $url")
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The load stops at the first certificate error and the page is not shown.
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, s: String): Boolean {
        if(s.startsWith("http://") || s.startsWith("https://")){
            // The URL loads in this same view instead of being handed to another app.
            view.loadUrl(s)
            return true
        }else{
            // Returning true for non-http schemes marks them handled, so they are neither loaded
            // nor opened elsewhere.
            return true
        }
    }
}
