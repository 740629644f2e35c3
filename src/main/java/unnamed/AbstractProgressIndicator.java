/*
 * Reads a progress indicator's styled attributes once, in the constructor, into public fields for
 * subclasses: track thickness, corner radius, show and hide animation modes, indicator colors and
 * track color. The theme checks run before the attributes are obtained, and the TypedArray is
 * recycled only after the last read from it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.R;

public abstract class AbstractProgressIndicator {
    public int[] indicatorColors;
    public int trackThickness;
    public int trackCornerRadius;
    public int showAnimationBehavior;
    public int hideAnimationBehavior;
    public int trackColor;

    public AbstractProgressIndicator(Context context, AttributeSet attributeSet0, int styleAttr, int styleRes) {
        this.indicatorColors = new int[0];
        // Default thickness, used when the style sets none.
        int v = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        int[] styleableRes = R.styleable.BaseProgressIndicator;
        int[] disabledAttrs = new int[0];
        IndicatorUtils.checkTheme(context, attributeSet0, styleAttr, styleRes);
        IndicatorUtils.checkStyledAttributes(context, attributeSet0, styleableRes, styleAttr, styleRes, disabledAttrs);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet0, styleableRes, styleAttr, styleRes);
        this.trackThickness = ColorStateListResolver.getDimensionPixelSize(context, typedArray, R.styleable.BaseProgressIndicator_trackThickness, v);
        int circularRadius = ColorStateListResolver.getDimensionPixelSize(context, typedArray, R.styleable.BaseProgressIndicator_trackCornerRadius, 0);
        // The corner radius is clamped to half the thickness with integer division, so a thickness
        // of 9 and a requested radius of 10 give 4.
        this.trackCornerRadius = Math.min(circularRadius, this.trackThickness / 2);
        this.showAnimationBehavior = typedArray.getInt(R.styleable.BaseProgressIndicator_showAnimationBehavior, 0);
        this.hideAnimationBehavior = typedArray.getInt(R.styleable.BaseProgressIndicator_hideAnimationBehavior, 0);
        // Without an indicatorColor attribute, the theme's colorPrimary is used, or -1 if it
        // cannot be resolved.
        if(!typedArray.hasValue(R.styleable.BaseProgressIndicator_indicatorColor)) {
            TypedValue attrValue = ThemeAttrs.resolve(context, R.attr.colorPrimary);
            this.indicatorColors = new int[]{attrValue == null ? -1 : attrValue.data};
        }
        else if(typedArray.peekValue(R.styleable.BaseProgressIndicator_indicatorColor).type == 1) {
            // A value of type 1, TypedValue's resource reference type, is read as an integer array
            // resource, and an empty array is rejected.
            this.indicatorColors = context.getResources().getIntArray(typedArray.getResourceId(R.styleable.BaseProgressIndicator_indicatorColor, -1));
            if(this.indicatorColors.length == 0) {
                CoroutineErrors.fail("indicatorColors cannot be empty when indicatorColor is not used.");
                throw null;
            }
        }
        else {
            // Any other value is read as a single color.
            this.indicatorColors = new int[]{typedArray.getColor(R.styleable.BaseProgressIndicator_indicatorColor, -1)};
        }
        if(typedArray.hasValue(R.styleable.BaseProgressIndicator_trackColor)) {
            this.trackColor = typedArray.getColor(R.styleable.BaseProgressIndicator_trackColor, -1);
        }
        else {
            // With no trackColor, the track starts from the first indicator color; every branch
            // above leaves indicatorColors with at least one entry.
            this.trackColor = this.indicatorColors[0];
            TypedArray attrsArray = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
            float alpha = attrsArray.getFloat(0, 0.2f);
            attrsArray.recycle();
            // The theme's disabledAlpha, 0.2 if absent, is scaled to 0..255 and truncated, so 0.2
            // gives 51, which goes to applyAlpha together with the color.
            this.trackColor = AppHelper2.applyAlpha(this.trackColor, ((int)(alpha * 0xFF)));
        }
        typedArray.recycle();
    }

    public abstract void invalidate();
}
