/*
 * Layout listener that, after each layout change of the view it is attached to, passes the stored
 * view to the tab layout's c method, but only while that view is VISIBLE.
 */
package unnamed;

import android.view.View;

public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final com.google.android.material.tabs.d tabLayout;
    public final View view;

    public TabLayoutChangeListener(com.google.android.material.tabs.d dVar, View view) {
        this.tabLayout = dVar;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The visibility test uses the view captured at construction, not the view argument of the
        // callback.
        View view2 = this.view;
        if (view2.getVisibility() == 0) {
            this.tabLayout.c(view2);
        }
    }
}
