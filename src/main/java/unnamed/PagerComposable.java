/*
 * Holds every argument of a pager call so it can be replayed later as a Composable lambda taking
 * the composer and an int. Kind 0 calls PagerKt.i with the alignment cast to Alignment.Horizontal,
 * and any other kind calls PagerKt.f with it cast to Alignment.Vertical; all other fields pass
 * through in the same order. invoke returns what that call returns.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerComposable implements Function2 {
    /**
     * Fixed at construction; it also decides which Alignment type the alignment field must hold,
     * so a mismatched object causes ClassCastException in invoke.
     */
    public final int kind;
    public final PagerState pagerState;
    public final androidx.compose.ui.Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int pageSpacing;
    public final float pageSpacingDp;
    /**
     * Typed as Object because it serves both pager directions; kind decides the cast.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean reverseLayout;
    public final boolean userScrollEnabled;
    public final Function1 onScroll;
    public final androidx.compose.ui.input.nestedscroll.NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final Function4 content;
    public final int beyondBoundsPageCount;
    public final int pageCount;
    public final int flags;

    /**
     * The constructor's last int becomes kind, while the three ints before it become
     * beyondBoundsPageCount, pageCount and flags in that order; for example trailing arguments 1,
     * 5, 0, 0 give beyondBoundsPageCount 1, pageCount 5, flags 0 and kind 0.
     */
    public PagerComposable(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int i, float f, Object obj, TargetedFlingBehavior targetedFlingBehavior, boolean z, boolean z2, Function1 function1, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, Function4 function4, int i2, int i3, int i4, int i5) {
        this.kind = i5;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.pageSpacing = i;
        this.pageSpacingDp = f;
        this.alignment = obj;
        this.flingBehavior = targetedFlingBehavior;
        this.reverseLayout = z;
        this.userScrollEnabled = z2;
        this.onScroll = function1;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.content = function4;
        this.beyondBoundsPageCount = i2;
        this.pageCount = i3;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // The int passed to invoke goes to the pager call as its last argument, after the
                // composer, separate from the stored flags.
                return PagerKt.i(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.pageSpacing, this.pageSpacingDp, (Alignment.Horizontal) this.alignment, this.flingBehavior, this.reverseLayout, this.userScrollEnabled, this.onScroll, this.nestedScrollConnection, this.snapPosition, this.overscrollEffect, this.content, this.beyondBoundsPageCount, this.pageCount, this.flags, composer, ((Integer) obj2).intValue());
            default:
                return PagerKt.f(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.pageSpacing, this.pageSpacingDp, (Alignment.Vertical) this.alignment, this.flingBehavior, this.reverseLayout, this.userScrollEnabled, this.onScroll, this.nestedScrollConnection, this.snapPosition, this.overscrollEffect, this.content, this.beyondBoundsPageCount, this.pageCount, this.flags, composer, ((Integer) obj2).intValue());
        }
    }
}
