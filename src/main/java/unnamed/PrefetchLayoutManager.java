/*
 * Linear layout manager that lays out one full root-view extent of extra items on each side of the
 * visible area, so neighbouring items are laid out before they scroll in.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PrefetchLayoutManager extends PrefetchLinearLayoutManager {
    public final CalendarBinding calendar;
    /**
     * Picks the axis for the extra space, separately from the layoutOrientation given to the
     * superclass; 0 means width, anything else height.
     */
    public final int orientation;

    public PrefetchLayoutManager(CalendarBinding calendar, Context context, int layoutOrientation, int orientation) {
        super(context, layoutOrientation, false);
        this.calendar = calendar;
        this.orientation = orientation;
    }

    @Override // unnamed.PrefetchLinearLayoutManager
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraSpace) {
        CalendarBinding binding = this.calendar;
        View view = binding.rootView;
        if (this.orientation == 0) {
            extraSpace[0] = view.getWidth();
            extraSpace[1] = binding.rootView.getWidth();
        } else {
            extraSpace[0] = view.getHeight();
            extraSpace[1] = binding.rootView.getHeight();
        }
    }
}
