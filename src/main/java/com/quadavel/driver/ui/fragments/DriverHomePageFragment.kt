/*
 * Makes the driver-side home page forward straight to the main bottom navigation screen once its
 * activity is created. onActivityCreated starts navigateToMainBottomNav. That method needs a host
 * from resolveActivity that is not finishing or destroyed and a fragment manager that can still
 * commit, and then runs navigateOnUiThread on the main thread. There the checks are made again
 * before the driver graph action is followed. A failed navigation is logged and the fragment stays
 * shown.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils
import unnamed.LogWarningHelper

/**
 * 司机端首页Fragment - 继承HomePageFragment
 */
class DriverHomePageFragment : HomePageFragment() {

    /**
     * The forward happens in onActivityCreated, after the parent has set up the view and the host
     * activity is created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navigateToMainBottomNav()
    }

    private fun navigateToMainBottomNav() {
        val hostActivity = resolveActivity()
        val canTransact = isAdded && hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed &&
                !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
        if (canTransact) {
            // The captured hostActivity is passed in, so the block uses the same non-null instance
            // that was checked here.
            hostActivity.runOnUiThread { navigateOnUiThread(hostActivity) }
        } else {
            LogUtils.w("DriverHomePageFragment: 界面状态已保存或 Fragment 未添加，跳过跳转")
        }
    }

    private fun navigateOnUiThread(activity: MainActivity) {
        // These are checked again because the queued block may run after the host starts finishing
        // or the manager saves its state.
        val canTransact = isAdded && !activity.isFinishing && !activity.isDestroyed &&
                !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
        if (canTransact) {
            try {
                val navController = NavHostFragment.findNavController(this)
                navController.navigate(R.id.action_driverHomePageFragment_to_mainBottomNavFragment)
            } catch (e: Exception) {
                LogWarningHelper.warn("DriverHomePageFragment: 跳转至 mainBottomNavFragment 失败: ", e.message)
            }
        } else {
            LogUtils.w("DriverHomePageFragment: 界面状态已保存，跳过跳转")
        }
    }
}
