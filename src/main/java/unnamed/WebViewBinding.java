/*
 * Abstract data-binding class whose layout holds a WebView, exposed as the webView field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding
extends ViewDataBinding {
    public static final int bindingFlags;
    public final WebView webView;

    public WebViewBinding(DataBindingComponent dataBindingComponent, View view, WebView webView) {
        // The final 0 tells ViewDataBinding there are no observable local fields to track.
        super((Object)dataBindingComponent, view, 0);
        this.webView = webView;
    }

    static {
        bindingFlags = 0;
    }
}
