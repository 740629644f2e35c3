/*
 * Binds a MutableWindowInsets and a second WindowInsets to one of three static helpers, which
 * combine them with the incoming WindowInsets. Mode 0 uses ScaffoldKt.b, mode 1 SearchBarKt.h, and
 * every other mode SearchBarKt.q. An argument of any other type throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.internal.MutableWindowInsets;

import kotlin.jvm.functions.Function1;

public final class WindowInsetsLambda implements Function1 {
  public final int mode;
  public final MutableWindowInsets insets;
  public final WindowInsets extraInsets;

  public WindowInsetsLambda(MutableWindowInsets insets, WindowInsets extraInsets, int mode) {
      this.mode = mode;
      this.insets = insets;
      this.extraInsets = extraInsets;
  }

  @Override
  public final Object invoke(Object value) {
    // Only modes 0 and 1 are matched explicitly; every other value, negative included, falls
    // through to SearchBarKt.q.
    switch (this.mode) {
      case 0:
        return ScaffoldKt.b(this.insets, extraInsets, (androidx.compose.foundation.layout.WindowInsets) value);
      case 1:
        return SearchBarKt.h(this.insets, extraInsets, (androidx.compose.foundation.layout.WindowInsets) value);
      default:
        return SearchBarKt.q(this.insets, extraInsets, (androidx.compose.foundation.layout.WindowInsets) value);
    }
  }
}
