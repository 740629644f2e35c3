/*
 * Captures a url, a title and a WebViewFragment so Compose can re-run one of two fragment content
 * functions as a Function2 of a composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.quadavel.driver.ui.fragments.WebViewFragment;

import kotlin.jvm.functions.Function2;

public final class WebViewFragmentLambda implements Function2 {

    /**
     * Selects the target function; only 0 is treated separately.
     */
    public final int kind;
    public final String url;
    public final String title;
    public final WebViewFragment fragment;

    /**
     * Nothing is checked here, so null url or title values are passed on as they are.
     */
    public WebViewFragmentLambda(String url, String title, WebViewFragment fragment, int kind) {
        this.kind = kind;
        this.url = url;
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls webPageContent and any other value calls webPageBody, with identical
        // arguments; a null second argument throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0: {
                String url = this.url;
                String title = this.title;
                WebViewFragment fragment = this.fragment;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return WebViewFragment.webPageContent(url, title, fragment, composer, intValue);
            }
            default: {
                String url = this.url;
                String title = this.title;
                WebViewFragment fragment = this.fragment;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return WebViewFragment.webPageBody(url, title, fragment, composer, intValue);
            }
        }
    }
}
