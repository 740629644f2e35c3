/*
 * Composable lambda bound to a RealNameAuthWebViewFragment and a string: kind 0 calls the fragment
 * class's composeHost and any other kind calls composeContent, each with the string, the fragment,
 * the composer and the int argument, returning that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.quadavel.driver.ui.fragments.RealNameAuthWebViewFragment;

import kotlin.jvm.functions.Function2;

public final class RealNameAuthComposable implements Function2 {
    /**
     * Fixed at construction; picks composeHost for 0 and composeContent otherwise.
     */
    public final int kind;
    public final String text;
    public final RealNameAuthWebViewFragment fragment;

    public RealNameAuthComposable(String str, RealNameAuthWebViewFragment realNameAuthWebViewFragment, int i) {
        this.kind = i;
        this.text = str;
        this.fragment = realNameAuthWebViewFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        String str = this.text;
        RealNameAuthWebViewFragment realNameAuthWebViewFragment = this.fragment;
        return switch (i) {
            case 0 -> RealNameAuthWebViewFragment.composeHost(str, realNameAuthWebViewFragment, (Composer) obj, ((Integer) obj2).intValue());
            default -> RealNameAuthWebViewFragment.composeContent(str, realNameAuthWebViewFragment, (Composer) obj, ((Integer) obj2).intValue());
        };
    }
}
