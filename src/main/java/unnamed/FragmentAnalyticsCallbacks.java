/*
 * Fragment lifecycle callbacks that report each resumed and paused fragment to the analytics agent
 * as a page view and log the fragment's class name.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.quadavel.driver.utils.LogUtils;

public final class FragmentAnalyticsCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public final void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        // requireContext throws if the fragment is not attached. That error and any agent failure
        // are caught and logged, so lifecycle dispatch continues.
        try {
            MobclickAgent.onResume(f.requireContext());
            LogUtils.d(f.getClass().getSimpleName() + " 友盟Fragment页面统计开始");
        } catch (Exception e) {
            LogUtils.e("友盟Fragment页面统计开始失败: " + e.getMessage(), e);
        }
    }

    @Override
    public final void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        try {
            MobclickAgent.onPause(f.requireContext());
            LogUtils.d(f.getClass().getSimpleName() + " 友盟Fragment页面统计结束");
        } catch (Exception e) {
            LogUtils.e("友盟Fragment页面统计结束失败: " + e.getMessage(), e);
        }
    }
}
