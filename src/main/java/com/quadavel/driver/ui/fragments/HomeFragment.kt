package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils
import unnamed.H5FileUtils
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.ToastUtils

/**
 * 首页Fragment
 */
class HomeFragment : LoggingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HomeScreen(
                    onNavigateToBalancePage = { navigateToBalancePage() }
                )
            }
        }
    }

    /**
     * Opens the balance page as an H5 page in CommonWebViewFragment.
     */
    private fun navigateToBalancePage() {
        val activity = activity
        // isAdded is read before parentFragmentManager, which throws while detached.
        val canTransact = isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed &&
                !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
        if (canTransact) {
            try {
                val h5Url = H5FileUtils.buildH5Url(requireContext(), "account/balance")
                // A null URL means the H5 resource could not be resolved. The user is told and
                // stays on this page.
                if (h5Url != null) {
                    // Replaces the content of nav_host_fragment and records a back stack entry, so
                    // Back returns to this page.
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.nav_host_fragment, CommonWebViewFragment.newInstance(h5Url))
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                } else {
                    requireContext()
                    ToastUtils.show("H5资源未加载")
                }
            } catch (e: Exception) {
                LogWarningHelper.warn("HomeFragment: 跳转收款人页面失败: ", e.message)
            }
        } else {
            LogUtils.w("HomeFragment: 界面状态已保存或 Fragment 未添加，跳过跳转")
        }
    }
}
