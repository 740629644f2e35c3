/*
 * Keeps a view shifted vertically by a chosen offset from a recorded layout position, and resets
 * any horizontal shift.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int topAndBottomOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Offsets are relative, so each call moves the view by the gap between its current
     * displacement and the target. With layoutTop 100, top 110 and an offset of 30, it moves by
     * 20, to top 130.
     */
    public final void applyOffsets() {
        ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, 0 - (this.view.getLeft() - this.layoutLeft));
    }

    /**
     * Returns false and leaves the view alone when the offset is unchanged.
     */
    public final boolean setTopAndBottomOffset(int i) {
        if (this.topAndBottomOffset == i) {
            return false;
        }
        this.topAndBottomOffset = i;
        applyOffsets();
        return true;
    }
}
