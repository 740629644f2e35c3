package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils
import unnamed.AppHelper2
import unnamed.H5FileUtils
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.ToastUtils

/**
 * 更改手机号页面（Compose 版本）
 * - 通过 Fragment 参数传入当前手机号
 */
class ModifyPhoneFragment : LoggingFragment() {

    private var currentPhone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            currentPhone = args.getString(ARG_CURRENT_PHONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not when the
            // ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A missing argument is shown as an empty number.
                val phone = currentPhone ?: ""
                ModifyPhoneScreen(
                    currentPhone = phone,
                    onBackClick = {
                        try {
                            // 检查 Fragment 状态，避免在界面状态保存后执行操作
                            if (!isAdded || parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed) {
                                LogUtils.w("ModifyPhoneFragment: 界面状态已保存或 Fragment 未添加，跳过 popBackStack 操作")
                                // This returns from the callback passed to ModifyPhoneScreen, not
                                // from onCreateView.
                                return@ModifyPhoneScreen
                            }

                            parentFragmentManager.popBackStack()
                        } catch (e: Exception) {
                            LogWarningHelper.w("ModifyPhoneFragment: popBackStack 失败: ", e.message)
                            // popBackStack 失败时提示用户重试
                            activity?.let {
                                // The toast is shown only while still attached to an activity.
                                ToastUtils.show("操作失败，请重试")
                            }
                        }
                    },
                    onLoginClick = {
                        // 清理数据并跳转到登录页面
                        AppHelper2.clearAppData(requireContext())
                        val url = H5FileUtils.buildH5Url(requireContext(), "login")
                        if (url != null) {
                            // 检查 Fragment 状态，避免在界面状态保存后执行操作
                            if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true ||
                                parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed
                            ) {
                                // App data is cleared before this check, so it stays cleared even
                                // when navigation is skipped.
                                LogUtils.w("ModifyPhoneFragment: 界面状态已保存或 Fragment 未添加，跳过跳转")
                                return@ModifyPhoneScreen
                            }

                            try {
                                // The state was checked above, but commitAllowingStateLoss still
                                // keeps a save that lands between the check and the commit from
                                // throwing. This page is replaced in nav_host_fragment by the
                                // login web page.
                                parentFragmentManager.beginTransaction()
                                    .replace(R.id.nav_host_fragment, CommonWebViewFragment.newInstance(url))
                                    .commitAllowingStateLoss()
                            } catch (e: Exception) {
                                LogWarningHelper.w("ModifyPhoneFragment: 跳转登录页失败: ", e.message)
                            }
                        }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * newInstance and onCreate must use the same key.
         */
        private const val ARG_CURRENT_PHONE = "current_phone"

        /**
         * 创建 Fragment 实例
         * @param currentPhone 当前手机号
         */
        @JvmStatic
        fun newInstance(currentPhone: String): ModifyPhoneFragment {
            return ModifyPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CURRENT_PHONE, currentPhone)
                }
            }
        }
    }
}
