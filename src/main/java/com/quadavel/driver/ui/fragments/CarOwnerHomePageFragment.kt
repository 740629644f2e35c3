/*
 * Acts as a pass-through home page for the car owner side: as soon as its view is created it
 * navigates to the main bottom navigation screen through the navigation graph action.
 * onViewCreated logs any msgData argument and runs the parent setup. It then calls
 * navigateToMainBottomNav, which checks that the fragment and host activity can still take a
 * transaction and runs navigateOnUiThread on the main thread. navigateOnUiThread checks again
 * before navigating.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils
import unnamed.LogWarningHelper

/**
 * 车老板端首页Fragment - 继承HomePageFragment
 */
class CarOwnerHomePageFragment : HomePageFragment() {
    private fun navigateOnUiThread(activity: MainActivity) {
        // The same checks are repeated here because a block queued by runOnUiThread can run after
        // the activity or fragment manager has changed state.
        val canTransact = isAdded && !activity.isFinishing && !activity.isDestroyed &&
                !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
        if (canTransact) {
            try {
                val navController = NavHostFragment.findNavController(this)
                navController.navigate(R.id.action_carOwnerHomePageFragment_to_mainBottomNavFragment)
            } catch (e: Exception) { LogWarningHelper.warn("CarOwnerHomePageFragment: 跳转失败: ", e.message) }
        } else {
            LogUtils.w("CarOwnerHomePageFragment: 界面状态已保存，跳过跳转")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("msgData")?.let { LogUtils.e(it) }
        // The parent's onViewCreated runs before navigating, so its view setup is finished before
        // this fragment is replaced.
        super.onViewCreated(view, savedInstanceState)
        navigateToMainBottomNav()
    }

    private fun navigateToMainBottomNav() {
        val activity = resolveActivity()
        val canTransact = isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed &&
                !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
        if (canTransact) {
            // runOnUiThread runs the block at once when already on the main thread, and otherwise
            // queues it.
            activity.runOnUiThread { navigateOnUiThread(activity) }
        } else {
            LogUtils.w("CarOwnerHomePageFragment: 界面状态已保存或 Fragment 未添加，跳过跳转")
        }
    }
}
