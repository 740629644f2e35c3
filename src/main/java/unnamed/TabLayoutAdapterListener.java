/*
 * Forwards ViewPager adapter changes to a TabLayout and ignores any ViewPager other than the one
 * in the layout's J field; on a match it passes the new adapter and autoRefresh to tabLayout.j.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutAdapterListener implements ViewPager.OnAdapterChangeListener {
    /**
     * False until set; read on every adapter change.
     */
    public boolean autoRefresh;
    public final TabLayout tabLayout;

    public TabLayoutAdapterListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2) {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout.J == viewPager) {
            tabLayout.j(pagerAdapter2, this.autoRefresh);
        }
    }
}
