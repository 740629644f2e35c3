/*
 * Bottom-navigation variant of the navigation bar item; it hands the base class the Material
 * bottom-navigation margin dimension and the bottom-navigation item layout.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.R;

public final class BottomNavigationItem extends NavigationBarItemBase {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public BottomNavigationItem(Context context) {
        super(context);
    }
}
