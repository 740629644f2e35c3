/*
 * Runs one deferred action on a TextInputLayout, chosen by mode: 0 clicks the view held in i0 and
 * then jumps its drawables to their current state, skipping any state-change animation; any other
 * mode requests a new layout of the view held in e.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutTask implements Runnable {
    public final int mode;
    public final TextInputLayout layout;

    public TextInputLayoutTask(TextInputLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        TextInputLayout layout = this.layout;
        switch (mode) {
            case 0:
                View view = layout.i0;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            default:
                layout.e.requestLayout();
                return;
        }
    }
}
