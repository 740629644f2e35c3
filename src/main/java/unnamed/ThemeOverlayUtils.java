/*
 * Wraps a Context in a ContextThemeWrapper that carries the materialThemeOverlay style resolved
 * from a view's attributes. Any theme set on the view itself is then re-applied on top, so it
 * takes precedence over the overlay. The context is returned unchanged when no overlay is set or
 * the same one is already applied.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayUtils {

    public static final int[] themeAttributes = {android.R.attr.theme, R.attr.theme};

    public static final int[] overlayAttributes = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray overlayAttributesArray = context.obtainStyledAttributes(attrs, overlayAttributes, defStyleAttr, defStyleRes);

        int overlayResId = overlayAttributesArray.getResourceId(0, 0);

        overlayAttributesArray.recycle();

        // Matching theme ids mean this overlay is already applied, so nested calls do not stack an
        // identical wrapper.
        boolean alreadyApplied = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;

        if (overlayResId == 0 || alreadyApplied) {
            return context;
        }
        Context overlayContext = new ContextThemeWrapper(context, overlayResId);

        TypedArray themeAttributesArray = context.obtainStyledAttributes(attrs, themeAttributes);

        int androidThemeResId = themeAttributesArray.getResourceId(0, 0);

        int appThemeResId = themeAttributesArray.getResourceId(1, 0);

        themeAttributesArray.recycle();

        // android:theme wins; the app theme attribute is used only when android:theme is unset.
        int themeResId = androidThemeResId != 0 ? androidThemeResId : appThemeResId;
        if (themeResId != 0) {
            // Applied with force true after the overlay, so the view's own theme overrides any
            // values the overlay also defines.
            overlayContext.getTheme().applyStyle(themeResId, true);
        }
        return overlayContext;
    }
}
