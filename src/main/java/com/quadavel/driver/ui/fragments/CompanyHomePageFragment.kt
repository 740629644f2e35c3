/*
 * Plays the same pass-through role for the company side: once its view is created it moves
 * straight on to the main bottom navigation screen using this fragment's own graph action. Flow
 * runs from onViewCreated to navigateToMainBottomNav, which needs an activity from resolveActivity
 * and a fragment manager that is neither saved nor destroyed. It then runs navigateOnUiThread on
 * the main thread, and that method checks the same conditions again before calling the
 * NavController. Failures are logged, not rethrown.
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
 * 企业端首页Fragment - 继承自HomePageFragment
 */
class CompanyHomePageFragment : HomePageFragment() {
    private fun navigateOnUiThread(activity: MainActivity) {
        // This is checked a second time because the state may have changed while the block waited
        // on the main thread queue.
        val canTransact = isAdded && !activity.isFinishing && !activity.isDestroyed &&
                !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
        if (canTransact) {
            try {
                val navController = NavHostFragment.findNavController(this)
                navController.navigate(R.id.action_companyHomePageFragment_to_mainBottomNavFragment)
            } catch (e: Exception) { LogWarningHelper.warn("CompanyHomePageFragment: 跳转失败: ", e.message) }
        } else {
            LogUtils.w("CompanyHomePageFragment: 界面状态已保存，跳过跳转")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any msgData argument is only written to the error log. It does not affect navigation.
        arguments?.getString("msgData")?.let { LogUtils.e(it) }
        super.onViewCreated(view, savedInstanceState)
        navigateToMainBottomNav()
    }

    private fun navigateToMainBottomNav() {
        val activity = resolveActivity()
        // activity is smart-cast to non-null after this check, so the runOnUiThread call below
        // needs no null handling.
        val canTransact = isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed &&
                !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
        if (canTransact) {
            activity.runOnUiThread { navigateOnUiThread(activity) }
        } else {
            LogUtils.w("CompanyHomePageFragment: 界面状态已保存或 Fragment 未添加，跳过跳转")
        }
    }
}
