/*
 * Resume and pause events drive both a counter of resumed activities and paired MobclickAgent
 * onResume/onPause reports, while the most recently resumed activity is held weakly. Fragment
 * tracking follows the same lifecycle: the one shared fragmentCallbacks instance is added when a
 * FragmentActivity is created and removed when it is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.quadavel.driver.utils.LogUtils;

import java.lang.ref.WeakReference;

// 记录处于前台的页面数和当前页面，在页面恢复/暂停时上报友盟页面统计；FragmentActivity 另外注册 Fragment 生命周期回调。
public final class ActivityStatsCallbacks implements Application.ActivityLifecycleCallbacks {
    public final FragmentAnalyticsCallbacks fragmentCallbacks = new FragmentAnalyticsCallbacks();
    /**
     * Goes up on every resume and down on every pause, so it returns to zero once every resumed
     * activity has been paused.
     */
    public int activeCount;
    /**
     * Points at the last resumed activity; being weak, it does not stop a destroyed activity from
     * being garbage-collected.
     */
    public WeakReference<Activity> activityRef;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // The true flag also covers child fragments nested inside other fragments.
            fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(this.fragmentCallbacks, true);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        WeakReference<Activity> weakReference = this.activityRef;
        // Clears the field only if it still points at the activity being destroyed, so a newer
        // activity resumed in between stays recorded.
        if ((weakReference != null ? weakReference.get() : null) == activity) {
            this.activityRef = null;
        }
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this.fragmentCallbacks);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        // The counter changes before the report, so it stays balanced even when the MobclickAgent
        // call throws.
        this.activeCount--;
        try {
            MobclickAgent.onPause(activity);
            LogUtils.d(activity.getClass().getSimpleName() + " 友盟页面统计结束");
        } catch (Exception e) {
            LogUtils.e("友盟页面统计结束失败: " + e.getMessage(), e);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        this.activeCount++;
        this.activityRef = new WeakReference<>(activity);
        try {
            MobclickAgent.onResume(activity);
            LogUtils.d(activity.getClass().getSimpleName() + " 友盟页面统计开始");
        } catch (Exception e) {
            LogUtils.e("友盟页面统计开始失败: " + e.getMessage(), e);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }
}
