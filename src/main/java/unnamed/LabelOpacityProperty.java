/*
 * Exposes the label opacity of an ExtendedFloatingActionButton as an animatable Float Property
 * named LABEL_OPACITY_PROPERTY. Both get and set start from the color C resolves to for the
 * button's current drawable state, falling back to the default color of the owner's button C.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Property;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class LabelOpacityProperty extends Property<ExtendedFloatingActionButton, Float> {
    public final ExtendedFabStrategy owner;

    public LabelOpacityProperty(final ExtendedFabStrategy owner) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        this.owner = owner;
    }

    @Override
    public final Float get(final ExtendedFloatingActionButton fab) {
        final int alpha = Color.alpha(fab.C.getColorForState(fab.getDrawableState(), this.owner.button.C.getDefaultColor()));
        // Opacity is the text alpha divided by that state color's alpha, both scaled to 0..1. Text
        // alpha 128 under state alpha 255 gives about 0.5, which is then passed to
        // Interpolation.lerp.
        final float opacity = Interpolation.lerp(0.0f, 1.0f, Color.alpha(fab.getCurrentTextColor()) / 255.0f / (alpha / 255.0f));
        return opacity;
    }
    
    @Override
    public final void set(final ExtendedFloatingActionButton fab, final Float opacity) {
        final int originalColor = fab.C.getColorForState(fab.getDrawableState(), this.owner.button.C.getDefaultColor());
        final ColorStateList newColor = ColorStateList.valueOf(Color.argb((int)(Interpolation.lerp(0.0f, Color.alpha(originalColor) / 255.0f, opacity) * 255.0f), Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor)));
        // At exactly 1.0 the original C goes back unchanged, keeping its per-state colors. Any
        // other value installs a single-color list with the same RGB and the scaled alpha.
        if (opacity == 1.0f) {
            fab.f(fab.C);
        }
        else {
            fab.f(newColor);
        }
    }
}
