/*
 * Navigation rail item that supplies its layout and margin resources and adjusts its measured
 * height when the parent leaves the height unconstrained.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.R;

public final class NavigationRailItemView extends BaseNavigationItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // With an unspecified height, take at least the measured height.
        if (heightMode == 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            // e.g. a measured height of 56 with a spec size of 80 gives 80, and a measured height
            // of 120 gives 120.
            int height = Math.max(this.getMeasuredHeight(), size);
            // Keeps the width and its state from super.onMeasure and replaces only the height.
            this.setMeasuredDimension(this.getMeasuredWidthAndState(), View.resolveSizeAndState(height, heightMeasureSpec, 0));
        }

    }

    public NavigationRailItemView(Context context) {
        super(context);
    }
}
