/*
 * Adds selected system window insets to a padding record, writes the result to the view as
 * relative padding, and then lets a delegate act on the same insets and padding. The insets are
 * returned exactly as received.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements WindowInsetsListener {
    public final boolean paddingStart;
    public final boolean paddingBottom;
    public final boolean paddingEnd;
    public final InsetsApplier delegate;

    public PaddingInsetsListener(boolean applyStart, boolean applyBottom, boolean applyEnd, InsetsApplier delegate) {
        this.paddingStart = applyStart;
        this.paddingBottom = applyBottom;
        this.paddingEnd = applyEnd;
        this.delegate = delegate;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InsetsPadding padding) {
        // The flag named paddingStart controls the bottom inset; inset values are added to
        // whatever the padding already holds.
        if (this.paddingStart) {
            padding.bottom += insets.getSystemWindowInsetBottom();
        }

        boolean isRtl = LayoutDirectionHelper.isRtl(view);
        // The left inset goes to end padding in right-to-left layouts and to start otherwise, so
        // it stays on the physical left. For example, a 24 px left inset gives end += 24 when RTL
        // and start += 24 when LTR.
        if (this.paddingBottom) {
            if (isRtl) {
                padding.end += insets.getSystemWindowInsetLeft();
            } else {
                padding.start += insets.getSystemWindowInsetLeft();
            }
        }

        if (this.paddingEnd) {
            if (isRtl) {
                padding.start += insets.getSystemWindowInsetRight();
            } else {
                padding.end += insets.getSystemWindowInsetRight();
            }
        }

        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        this.delegate.apply(view, insets, padding);
        return insets;
    }
}
