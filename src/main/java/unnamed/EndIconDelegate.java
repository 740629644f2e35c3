/*
 * Abstract base for end-icon behaviour of a TextInputLayout; the constructor caches the layout,
 * its context and its end icon view, so the layout must already provide them when a subclass is
 * built.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public final CheckableImageButton endIconView;
    public final Context context;
    public final TextInputLayout textInputLayout;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.getEndIconView();
    }

    /**
     * Returns true for every mode unless a subclass overrides it.
     */
    public boolean canHandleMode(int i) {
        return true;
    }

    public void onEditTextFocusChanged(boolean z) {
    }

    public abstract void setUp();
}
