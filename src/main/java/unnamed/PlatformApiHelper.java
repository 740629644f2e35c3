/*
 * Static wrappers that each forward their arguments unchanged to one Android framework call and
 * return its result, if there is one; noOp does nothing.
 */
package unnamed;

import android.app.ActivityOptions;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.BackEvent;

public abstract class PlatformApiHelper {

  /**
   * The arguments go to the BackEvent constructor in its own order: touch x, touch y, progress,
   * then swipe edge.
   */
  public static BackEvent createBackEvent(float touchX, float touchY,
                                          float progress, int swipeEdge) {

    return new BackEvent(touchX, touchY, progress, swipeEdge);
  }

  public static void setBackgroundActivityStartMode(ActivityOptions options, int mode) {
      options.setPendingIntentBackgroundActivityStartMode(mode);

  }

  public static void addLineBounds(final CursorAnchorInfo.Builder builder, final float left,
                                   final float top, final float right, final float bottom) {
    builder.addVisibleLineBounds(left, top, right, bottom);
  }

  public static void acceptStylusDelegation(final InputMethodManager imm, final View view) {
    imm.acceptStylusHandwritingDelegation(view);
  }

  public static void noOp() {}
}
