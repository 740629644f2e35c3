/*
 * Shows the about-us screen as Compose content and leaves it by popping the host activity's
 * fragment back stack. The screen's back callback goes to popBackStackSafely. It pops only while
 * the activity is alive and its fragment manager has not saved state, and otherwise just logs. An
 * exception from the pop is logged and, if an activity is still attached, reported with a toast.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.quadavel.driver.utils.LogUtils
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.ToastUtils

/**
 * 关于我们 Fragment
 */
class AboutUsFragment : LoggingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner, here the
            // fragment's view, is destroyed, so the screen lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AboutUsScreen(
                    onBack = { popBackStackSafely() }
                )
            }
        }
    }

    private fun popBackStackSafely() {
        try {
            val activity = activity
            // Popping after the manager has saved its state would throw, so that case is logged
            // and skipped.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed
                && !activity.supportFragmentManager.isStateSaved
            ) {
                activity.supportFragmentManager.popBackStack()
            } else {
                LogUtils.w("AboutUsFragment: 界面状态已保存或 Activity 已销毁，跳过 popBackStack 操作")
            }
        } catch (e: Exception) {
            LogWarningHelper.warn("AboutUsFragment: popBackStack 失败: ", e.message)
            // The toast is shown only while the fragment is still attached to an activity.
            if (activity != null) {
                ToastUtils.show("操作失败，请重试")
            }
        }
    }
}
