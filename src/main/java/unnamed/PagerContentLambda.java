/*
 * Captures all arguments of one pager call, so the pager can be run again as a two-argument
 * function taking a Composer and a boxed changed integer. The mode picks the entry point: mode 0
 * casts the stored alignment to Alignment.Horizontal and calls PagerKt.c. Every other mode casts
 * it to Alignment.Vertical and calls PagerKt.a. All other captured values, including the three
 * stored flag words, are passed through unchanged. The unboxed changed value is appended as the
 * last argument, and the callee's result is returned as is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PagerContentLambda implements kotlin.jvm.functions.Function2 {
  public final int mode;
  public final androidx.compose.foundation.pager.PagerState pagerState;
  public final androidx.compose.ui.Modifier modifier;
  public final androidx.compose.foundation.layout.PaddingValues contentPadding;
  public final androidx.compose.foundation.pager.PageSize pageSize;
  public final int initialPage;
  public final float pageSpacing;
  /**
   * Typed as Object because its real type depends on mode: Alignment.Horizontal when mode is 0,
   * Alignment.Vertical otherwise. A value of the wrong type throws ClassCastException only when
   * invoke runs.
   */
  public final java.lang.Object alignment;
  public final androidx.compose.foundation.gestures.TargetedFlingBehavior flingBehavior;
  public final boolean reverseLayout;
  public final boolean userScrollEnabled;
  public final Function1 pageChangeListener;
  public final androidx.compose.ui.input.nestedscroll.NestedScrollConnection nestedScroll;
  public final androidx.compose.foundation.gestures.snapping.SnapPosition snapPosition;
  public final Function4 pageContent;
  /**
   * These three words are packed changed-parameter bit fields from the original call. Unlike the
   * changed argument of invoke, they are not recomputed here.
   */
  public final int changedFlags;
  public final int changedFlags2;
  public final int changedFlags3;

  // The last argument selects the horizontal (0) or vertical (other) pager.
  public PagerContentLambda(androidx.compose.foundation.pager.PagerState pagerState,
      androidx.compose.ui.Modifier modifier,
      androidx.compose.foundation.layout.PaddingValues contentPadding,
      androidx.compose.foundation.pager.PageSize pageSize, int initialPage, float pageSpacing,
      java.lang.Object alignment,
      androidx.compose.foundation.gestures.TargetedFlingBehavior flingBehavior, boolean reverseLayout,
      boolean userScrollEnabled, Function1 pageChangeListener,
      androidx.compose.ui.input.nestedscroll.NestedScrollConnection nestedScroll,
      androidx.compose.foundation.gestures.snapping.SnapPosition snapPosition,
      Function4 pageContent, int changedFlags, int changedFlags2, int changedFlags3, int mode) {
      this.mode = mode;
      this.pagerState = pagerState;
      this.modifier = modifier;
      this.contentPadding = contentPadding;
      this.pageSize = pageSize;
      this.initialPage = initialPage;
      this.pageSpacing = pageSpacing;
      this.alignment = alignment;
      this.flingBehavior = flingBehavior;
      this.reverseLayout = reverseLayout;
      this.userScrollEnabled = userScrollEnabled;
      this.pageChangeListener = pageChangeListener;
      this.nestedScroll = nestedScroll;
      this.snapPosition = snapPosition;
      this.pageContent = pageContent;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.changedFlags3 = changedFlags3;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    androidx.compose.runtime.Composer composer;
    int changed;
    // The two branches are the same except for the alignment cast and which PagerKt function
    // receives the arguments. A change to the argument list must be made in both.
    switch (this.mode) {
      case 0: {
        composer = (androidx.compose.runtime.Composer) composerObject;
        // The boxed changed value is unboxed here, so a null or non-Integer argument fails before
        // any pager code runs.
        changed = (int) changedObject;
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = (androidx.compose.ui.Alignment.Horizontal) this.alignment;
        androidx.compose.foundation.pager.PagerState pagerState = this.pagerState;
        androidx.compose.ui.Modifier modifier = this.modifier;
        androidx.compose.foundation.layout.PaddingValues contentPadding = this.contentPadding;
        androidx.compose.foundation.pager.PageSize pageSize = this.pageSize;
        int initialPage = this.initialPage;
        float pageSpacing = this.pageSpacing;
        androidx.compose.foundation.gestures.TargetedFlingBehavior flingBehavior = this.flingBehavior;
        boolean reverseLayout = this.reverseLayout;
        boolean userScrollEnabled = this.userScrollEnabled;
        Function1 pageChangeListener = this.pageChangeListener;
        androidx.compose.ui.input.nestedscroll.NestedScrollConnection nestedScroll = this.nestedScroll;
        androidx.compose.foundation.gestures.snapping.SnapPosition snapPosition = this.snapPosition;
        Function4 pageContent = this.pageContent;
        int changedFlags = this.changedFlags;
        int changedFlags2 = this.changedFlags2;
        int changedFlags3 = this.changedFlags3;
    // Argument order matters: the stored flag words come before the composer, and the changed
    // value from the caller comes last.
    return androidx.compose.foundation.pager.PagerKt.c(pagerState, modifier, contentPadding, pageSize, initialPage, pageSpacing, horizontalAlignment, flingBehavior, reverseLayout, userScrollEnabled, pageChangeListener, nestedScroll, snapPosition, pageContent, changedFlags, changedFlags2, changedFlags3, composer, changed);
      }
      default: {
        composer = (androidx.compose.runtime.Composer) composerObject;
        changed = (int) changedObject;
        androidx.compose.ui.Alignment.Vertical verticalAlignment = (androidx.compose.ui.Alignment.Vertical) this.alignment;
        androidx.compose.foundation.pager.PagerState pagerState = this.pagerState;
        androidx.compose.ui.Modifier modifier = this.modifier;
        androidx.compose.foundation.layout.PaddingValues contentPadding = this.contentPadding;
        androidx.compose.foundation.pager.PageSize pageSize = this.pageSize;
        int initialPage = this.initialPage;
        float pageSpacing = this.pageSpacing;
        androidx.compose.foundation.gestures.TargetedFlingBehavior flingBehavior = this.flingBehavior;
        boolean reverseLayout = this.reverseLayout;
        boolean userScrollEnabled = this.userScrollEnabled;
        Function1 pageChangeListener = this.pageChangeListener;
        androidx.compose.ui.input.nestedscroll.NestedScrollConnection nestedScroll = this.nestedScroll;
        androidx.compose.foundation.gestures.snapping.SnapPosition snapPosition = this.snapPosition;
        Function4 pageContent = this.pageContent;
        int changedFlags = this.changedFlags;
        int changedFlags2 = this.changedFlags2;
        int changedFlags3 = this.changedFlags3;
    // Reached for every mode other than 0, negative values included, with the same argument order
    // as the other branch.
    return androidx.compose.foundation.pager.PagerKt.a(pagerState, modifier, contentPadding, pageSize, initialPage, pageSpacing, verticalAlignment, flingBehavior, reverseLayout, userScrollEnabled, pageChangeListener, nestedScroll, snapPosition, pageContent, changedFlags, changedFlags2, changedFlags3, composer, changed);
      }
    }
  }
}
