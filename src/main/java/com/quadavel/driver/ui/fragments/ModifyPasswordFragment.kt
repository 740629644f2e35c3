/*
 * Hosts the change-password screen in a fragment. The factory stores the phone and role ID in the
 * arguments bundle, onCreate reads them back into fields, and onCreateView builds a Compose view
 * whose content passes them to the screen. Back pops the parent back stack. Success clears app
 * data and replaces the navigation host with a web view of the login page. Each navigation step is
 * skipped and logged when the fragment or its manager is detached, saved or destroyed.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils
import unnamed.AppHelper
import unnamed.H5FileUtils
import unnamed.LoggingFragment
import unnamed.ToastUtils

/**
 * Fragment宿主：修改密码页面。
 */
class ModifyPasswordFragment : LoggingFragment() {

    private var currentPhone: String? = null
    private var roleId: String? = null

    companion object {
        private const val ARG_CURRENT_PHONE = "current_phone"
        private const val ARG_ROLE_ID = "role_id"

        @JvmStatic
        fun newInstance(currentPhone: String, roleId: String = ""): ModifyPasswordFragment {
            return ModifyPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CURRENT_PHONE, currentPhone)
                    putString(ARG_ROLE_ID, roleId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both fields stay null, and the content view then passes empty
        // strings to the screen.
        arguments?.let {
            currentPhone = it.getString(ARG_CURRENT_PHONE)
            roleId = it.getString(ARG_ROLE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ModifyPasswordFragmentContentView() }
        }
    }

    @Composable
    private fun ModifyPasswordFragmentContentView() {
        val phone = currentPhone.orEmpty()
        val role = roleId.orEmpty()
        ModifyPasswordScreen(
            phone = phone,
            roleId = role,
            onBack = { navigateBack() },
            onSuccess = {
                navigateToLogin()
            }
        )
    }

    private fun navigateBack() {
        try {
            // popBackStack throws once the manager's state is saved. In that case, or when the
            // fragment is not added, the call is skipped and only logged.
            if (isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                parentFragmentManager.popBackStack()
            } else {
                LogUtils.w("ModifyPasswordFragment: 界面状态已保存或 Fragment 未添加，跳过 popBackStack 操作")
            }
        } catch (e: Exception) {
            LogUtils.w("ModifyPasswordFragment: popBackStack 失败: ${e.message}")
            // The toast is shown only while the fragment is still attached to an activity.
            if (activity != null) {
                ToastUtils.show("操作失败，请重试")
            }
        }
    }

    private fun navigateToLogin() {
        val ctx = requireContext()
        // App data is cleared before the URL is built. If buildH5Url returns null, nothing more
        // happens, and the user stays on this screen with the data already cleared.
        AppHelper.clearAppData(ctx)
        val loginUrl = H5FileUtils.buildH5Url(requireContext(), "login")
        loginUrl?.let { url ->
            // 安全跳转：检查 Fragment 和 Activity 状态
            val currentActivity = activity
            if (!isAdded || currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed
                || parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed
            ) {
                LogUtils.w("ModifyPasswordFragment: 界面状态已保存或 Fragment 未添加，跳过跳转")
                // Because let is inline, this return exits navigateToLogin itself, not just the
                // let block.
                return
            }
            
            try {
                // commitAllowingStateLoss lets the replace go through even if state is saved after
                // the check above. The transaction may then be lost on restore.
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.nav_host_fragment,
                        com.quadavel.driver.ui.fragments.CommonWebViewFragment.newInstance(url)
                    )
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                LogUtils.w("ModifyPasswordFragment: 跳转登录页失败: ${e.message}")
            }
        }
    }
}
