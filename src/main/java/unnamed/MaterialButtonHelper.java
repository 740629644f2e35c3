/*
 * Builds and updates the layered background drawable of a MaterialButton from the shape, inset,
 * tint, stroke and ripple settings held in its public fields. buildBackground wraps a two-layer
 * LayerDrawable in an InsetDrawable and uses that as the content of a RippleDrawable. The getters
 * read layers back by fixed index, so they find something only after buildBackground has run, and
 * only on that exact structure. Callers set fields first, then call buildBackground,
 * updateStrokeColors or updateShapeAppearance to push the values into the drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

public final class MaterialButtonHelper {
    public final MaterialButton materialButton;

    public ShapeAppearanceModel shapeAppearanceModel;
    public int insetLeft;
    public int insetRight;

    public int insetTop;

    public int insetBottom;

    public int cornerRadius;

    public int strokeWidth;
    public ColorStateList backgroundTint;

    public PorterDuff.Mode tintMode;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    /**
     * Mask layer of the ripple; buildBackground creates a new one on every call.
     */
    public MaterialShapeDrawable rippleMask;
    public int elevation;

    /**
     * While true, updateInsets changes padding but does not rebuild the background.
     */
    public boolean backgroundOverwritten = false;
    public boolean checkable;

    public RippleDrawable rippleDrawable;
    public boolean hasCustomShape = false;

    public boolean useMaterialThemeColors = false;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        materialButton = button;
        this.shapeAppearanceModel = shapeAppearanceModel;

    }

    /**
     * Returns layer 2 when the ripple has three or more layers, layer 1 when it has two, and null
     * otherwise. The ripple built here holds the inset content and the mask, so this yields the
     * mask.
     */
    public final ShapeAppearanceSetter getStrokeLayer() {
        ShapeAppearanceSetter drawable = null;

        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                drawable = (ShapeAppearanceSetter) rippleDrawable.getDrawable(2);

            } else {
                drawable = (ShapeAppearanceSetter) rippleDrawable.getDrawable(1);
            }
        }
        return drawable;
    }

    /**
     * Reaches through ripple layer 0, the InsetDrawable, to its LayerDrawable; returns null before
     * buildBackground has created the ripple.
     */
    public final MaterialShapeDrawable getShapeLayer(boolean forStroke) {
        MaterialShapeDrawable drawable = null;

        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);

            LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();

            // Layer 0 holds the surface-colored stroke, layer 1 the background.
            drawable = (MaterialShapeDrawable) layerDrawable.getDrawable((!forStroke) ? 1 : 0);
        }
        return drawable;
    }

    /**
     * Stores the model for later rebuilds and pushes it into the background, surface-stroke and
     * mask layers that exist, so the new shape shows without a rebuild.
     */
    public final void updateShapeAppearance(ShapeAppearanceModel shapeModel) {
        shapeAppearanceModel = shapeModel;

        if (getShapeLayer(false) != null) {
            getShapeLayer(false).setShapeAppearanceModel(shapeModel);
        }
        if (getShapeLayer(true) != null) {
            getShapeLayer(true).setShapeAppearanceModel(shapeModel);
        }
        if (getStrokeLayer() != null) {
            getStrokeLayer().setShapeAppearanceModel(shapeModel);
        }
    }

    /**
     * Padding shifts by the change in inset so content keeps its place: with top padding 10, old
     * inset 4 and new inset 6, the new top padding is 10 + 6 - 4 = 12.
     */
    public final void updateInsets(int top, int bottom) {
        int start = ViewCompat.getPaddingStart(materialButton);

        int paddingTop = materialButton.getPaddingTop();
        int end = ViewCompat.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();

        int oldTop = insetTop;
        int oldBottom = insetBottom;

        insetBottom = bottom;
        insetTop = top;
        // A rebuild is needed because the inset values are fixed in the InsetDrawable when it is
        // created.
        if (!backgroundOverwritten) {
            buildBackground();
        }
        int newPaddingTop = paddingTop + top - oldTop;
        int newPaddingBottom = paddingBottom + bottom - oldBottom;
        ViewCompat.setPaddingRelative(materialButton, start, newPaddingTop, end, newPaddingBottom);
    }

    public final void buildBackground() {
        // Background layer: tinted with backgroundTint, plus tintMode when set, and stroked with
        // strokeWidth and strokeColor.
        MaterialShapeDrawable backgroundLayer = new MaterialShapeDrawable(shapeAppearanceModel);

        backgroundLayer.initializeElevationOverlay(materialButton.getContext());

        DrawableCompat.setTintList(backgroundLayer, backgroundTint);
        PorterDuff.Mode mode = tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(backgroundLayer, mode);
        }
        float width = strokeWidth;
        ColorStateList stroke = strokeColor;

        // Stroke width is written into drawableState directly, so invalidateSelf is needed to
        // redraw.
        backgroundLayer.drawableState.strokeWidth = width;
        backgroundLayer.invalidateSelf();

        backgroundLayer.setStrokeColor(stroke);
        MaterialShapeDrawable innerRippleLayer = new MaterialShapeDrawable(shapeAppearanceModel);
        // This layer has a transparent fill and draws only a stroke of the same width: in
        // colorSurface when theme colors are on, transparent otherwise.
        innerRippleLayer.setTint(0);

        int surfaceStrokeWidth = strokeWidth;

        int defaultColor = 0;

        if (useMaterialThemeColors) {
            defaultColor = ThemeAttrs.getColor(materialButton, R.attr.colorSurface);
        }
        innerRippleLayer.drawableState.strokeWidth = (float) surfaceStrokeWidth;
        innerRippleLayer.invalidateSelf();
        innerRippleLayer.setStrokeColor(ColorStateList.valueOf(defaultColor));
        // The mask is an opaque white copy of the shape (tint -1 is all bits set), which keeps the
        // ripple inside the button's shape.
        DrawableCompat.setTint(rippleMask = new MaterialShapeDrawable(shapeAppearanceModel), -1);

        ColorStateList colorControlActivated = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

        // Order matters: getShapeLayer reads index 0 as the surface stroke and index 1 as the
        // background.
        LayerDrawable rippleWithLayers = new LayerDrawable(new Drawable[] { innerRippleLayer, backgroundLayer });

        int left = insetLeft;
        int top = insetTop;
        int right = insetRight;
        int bottom = insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(rippleWithLayers, left, top, right, bottom);
        rippleDrawable = new RippleDrawable(colorControlActivated, insetDrawable, (Drawable) rippleMask);
        materialButton.setInternalBackground(rippleDrawable);
        // Elevation is set only now because getShapeLayer finds the layer through rippleDrawable,
        // which has just been assigned.
        MaterialShapeDrawable shapeLayer = getShapeLayer(false);
        if (shapeLayer != null) {
            shapeLayer.setElevation(elevation);
        }
    }

    /**
     * Re-applies stroke width and colors to the existing layers without a rebuild. It does nothing
     * before buildBackground, and the surface layer is updated only when the background layer
     * exists.
     */
    public final void updateStrokeColors() {
        MaterialShapeDrawable shapeLayer = getShapeLayer(false);

        MaterialShapeDrawable strokeRippleLayer = getShapeLayer(true);

        if (shapeLayer != null) {
            float width = strokeWidth;
            ColorStateList strokeColors = strokeColor;
            shapeLayer.drawableState.strokeWidth = width;
            shapeLayer.invalidateSelf();
            shapeLayer.setStrokeColor(strokeColors);

            if (strokeRippleLayer != null) {
                float surfaceStrokeWidth = strokeWidth;

                int defaultColor = 0;

                if (useMaterialThemeColors) {
                    defaultColor = ThemeAttrs.getColor(materialButton, R.attr.colorSurface);
                }

                strokeRippleLayer.drawableState.strokeWidth = surfaceStrokeWidth;
                strokeRippleLayer.invalidateSelf();
                strokeRippleLayer.setStrokeColor(ColorStateList.valueOf(defaultColor));
            }
        }
    }
}
