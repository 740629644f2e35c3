/*
 * Runnable bound to a WebView. It runs one of two lambda helpers belonging to the WebViewScreen
 * composable: the first when kind is 0, the second for any other kind.
 */
package unnamed;

import android.webkit.WebView;

import com.quadavel.driver.ui.fragments.WebViewFragmentKt$WebViewScreen$3$3$1$1$1;

public final class WebViewActionRunnable implements Runnable {
    public final WebView webView;
    public final int kind;

    /**
     * The instance holds everything run needs, so it can be handed off as a Runnable and executed
     * later against the same WebView.
     */
    public WebViewActionRunnable(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final void run(){
        int kind = this.kind;
        WebView webView = this.webView;
        switch (kind) {
            case 0: {
                WebViewFragmentKt$WebViewScreen$3$3$1$1$1.invoke$lambda$0(webView);
                return;
            }
            default: {
                WebViewFragmentKt$WebViewScreen$3$3$1$1$1.invoke$lambda$1(webView);
                return;
            }
        }
    }
}
