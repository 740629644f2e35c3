/*
 * Web chrome client for a ProgressWebView. It grants geolocation prompts, hides or shows the
 * view's progress layout as loading advances, and forwards each progress value to an optional page
 * listener.
 */
package unnamed;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quadavel.driver.utils.ProgressWebView;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final ProgressWebView webView;

    public ProgressWebChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants the request for this origin (allow true) without retaining the decision (retain
        // false).
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        ProgressWebView progressWebView = this.webView;
        View progressView = progressWebView.progressLayout;
        // At 100 the bar hides; any lower value makes a hidden bar visible again.
        if (progress == 100) {
            progressView.setVisibility(View.GONE);
        } else if (progressView.getVisibility() == 8) {
            progressView.setVisibility(View.VISIBLE);
        }

        WebPageListener listener = progressWebView.webViewListener;
        // The listener is optional and may be null.
        if (listener != null) {
            listener.onProgressChange(view, progress);
        }

        super.onProgressChanged(view, progress);
    }
}
