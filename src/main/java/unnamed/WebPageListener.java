/*
 * Callbacks through which a WebView host reports loading progress and page completion.
 */
package unnamed;

import android.webkit.WebView;

public interface WebPageListener {

    //网页加载进度
    void onProgressChange(WebView webView, int progress);

    //页面加载完成
    void onPageFinish(WebView webView);
}
