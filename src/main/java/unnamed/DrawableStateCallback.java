/*
 * Connects an Android Drawable to Compose state. Invalidation bumps a counter and refreshes the
 * stored intrinsic size, both kept in the shared DrawablePainterState, while scheduling goes
 * through the main handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;

public final class DrawableStateCallback
implements Drawable.Callback {
    public final DrawablePainterState state;

    @Override
    public void invalidateDrawable(Drawable drawable2) {
        // Adds 1 on each call so the value always changes and readers of invalidateTick are
        // invalidated; past Integer.MAX_VALUE the int wraps, but it still changes. The drawable
        // argument is ignored, and the size is read from state.drawable.
        MutableState mutableState = this.state.invalidateTick;
        mutableState.setValue(((Number)mutableState.getValue()).intValue() + 1);
        long l = DrawableSupport.getIntrinsicSize(this.state.drawable);
        this.state.intrinsicSize.setValue(Size.box_impl(l));
    }

    /**
     * Posts the runnable on the main handler at absolute time l, which Handler.postAtTime measures
     * against SystemClock.uptimeMillis.
     */
    @Override
    public void scheduleDrawable(Drawable drawable2, Runnable runnable, long l) {
        ((Handler)DrawableSupport.mainHandler.getValue()).postAtTime(runnable, l);
    }

    /**
     * Removes every pending post of this runnable from the main handler, whichever drawable
     * scheduled it.
     */
    @Override
    public void unscheduleDrawable(Drawable drawable2, Runnable runnable) {
        ((Handler)DrawableSupport.mainHandler.getValue()).removeCallbacks(runnable);
    }

    public DrawableStateCallback(DrawablePainterState drawablePainterState) {
        this.state = drawablePainterState;
    }
}
