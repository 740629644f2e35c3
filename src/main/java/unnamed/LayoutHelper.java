/*
 * Gives an ExtendedFloatingActionButton its size and horizontal padding for one of two states
 * chosen by kind: kind 0 returns wrap-content layout params and the button's x and w fields as
 * start and end padding, and any other kind returns a square of the collapsed size with collapsed
 * padding on both sides.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class LayoutHelper {
    public final int kind;
    public final ExtendedFloatingActionButton button;

    public LayoutHelper(ExtendedFloatingActionButton extendedFloatingActionButton, int i) {
        this.kind = i;
        this.button = extendedFloatingActionButton;
    }

    public final ViewGroup.LayoutParams createLayoutParams() {
        switch (this.kind) {
            case 0:
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
                return new ViewGroup.LayoutParams(-2, -2);
            default:
                ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
                return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
        }
    }

    public final int getStartPadding() {
        switch (this.kind) {
            case 0:
                return this.button.x;
            default:
                return this.button.getCollapsedPadding();
        }
    }

    public final int getEndPadding() {
        switch (this.kind) {
            case 0:
                return this.button.w;
            default:
                return this.button.getCollapsedPadding();
        }
    }
}
