/*
 * Shows the complaint screen for one waybill inside a fragment. newInstance stores the waybill ID
 * in the arguments, onCreate copies it into waybillId before any view exists, and onCreateView
 * hands it to WaybillComplaintScreen. Leaving by back or after submit goes through
 * safePopBackStack, which pops only while the fragment manager can still change state.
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
import unnamed.WaybillComplaintScreen

/**
 * 运单投诉
 */
class WaybillComplaintFragment : LoggingFragment() {

    /**
     * Empty until onCreate reads the argument, and it stays empty if the fragment was built
     * without arguments.
     */
    private var waybillId: String = ""

    companion object {
        private const val ARG_WAYBILL_ID = "waybill_id"

        fun newInstance(waybillId: String) = WaybillComplaintFragment().apply {
            arguments = Bundle().apply { putString(ARG_WAYBILL_ID, waybillId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default returns "" when the key is missing.
        arguments?.let { waybillId = it.getString(ARG_WAYBILL_ID, "") }
    }

    // 安全的 popBackStack
    private fun safePopBackStack() {
        try {
            // Popping after state is saved throws, so that case, like a detached fragment, is only
            // logged.
            if (isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                parentFragmentManager.popBackStack()
            } else {
                LogUtils.w("WaybillComplaintFragment: 界面状态已保存或 Fragment 未添加，跳过 popBackStack 操作")
            }
        } catch (e: Exception) {
            LogWarningHelper.w("WaybillComplaintFragment: popBackStack 失败: ", e.message)
            if (activity != null) {
                ToastUtils.d("操作失败，请重试")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is torn down with the view's lifecycle, not the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Back and a submitted complaint both just pop this fragment.
                WaybillComplaintScreen(
                    waybillId = waybillId,
                    onBack = { safePopBackStack() },
                    onSubmit = { safePopBackStack() }
                )
            }
        }
    }
}
