/*
 * RecyclerView smooth scroller whose speed is fixed at 100 ms per inch of screen, whatever the
 * display density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FastSmoothScroller extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi this gives 0.25 ms per pixel, so a 1000-pixel scroll takes about 250 ms.
        return 100.0f / displayMetrics.densityDpi;
    }

    public FastSmoothScroller(Context context) {
        super(context);
    }
}
