/*
 * Routes one string argument to one of two static handlers on a bound CommonWebViewFragment and
 * returns the handler's result. Mode 0 goes to onWebViewText and every other mode to
 * onWebViewResult. The argument must be a String or null, or the cast throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class WebViewCallback implements Function1 {
  public final int mode;
  public final com.quadavel.driver.ui.fragments.CommonWebViewFragment fragment;

  public WebViewCallback(com.quadavel.driver.ui.fragments.CommonWebViewFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.mode) {
      case 0: {
        java.lang.String text = (java.lang.String) value;
    return com.quadavel.driver.ui.fragments.CommonWebViewFragment.onWebViewText(this.fragment, text);
      }
      default: {
        java.lang.String text = (java.lang.String) value;
    return com.quadavel.driver.ui.fragments.CommonWebViewFragment.onWebViewResult(this.fragment, text);
      }
    }
  }
}
