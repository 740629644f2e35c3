/*
 * Hosts the vehicle certification Compose screen in a fragment and decides where to go after it
 * finishes. newInstance packs a standalone flag and an optional vehicle ID into the arguments.
 * onCreateView reads them back and passes them to VehicleCertificationScreen, and both the back
 * and submit callbacks leave through safePopBackStack. In standalone mode a successful submit only
 * pops. Otherwise it pops and then replaces the nav host content with SetPayeeFragment, carrying
 * the licence plate and car ID forward.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.ToastUtils
import unnamed.VehicleCertificationScreen

class VehicleCertificationFragment : LoggingFragment() {

    /**
     * Read from the arguments in onCreateView; it is null when newInstance got no ID, and the
     * screen then receives an empty task ID.
     */
    private var vehicleId: String? = null
    /**
     * False unless the caller asked for standalone mode; when true it hides the step indicator and
     * ends the flow after submit.
     */
    private var isStandalone: Boolean = false

    companion object {
        private const val ARG_VEHICLE_ID = "vehicle_id"
        private const val ARG_STANDALONE = "standalone"

        @JvmStatic
        fun newInstance(standalone: Boolean = false, vehicleId: String? = null): VehicleCertificationFragment {
            return VehicleCertificationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_STANDALONE, standalone)
                    // Only a non-null ID is stored, so for a missing ID getString later finds no
                    // key and returns null.
                    vehicleId?.let { putString(ARG_VEHICLE_ID, it) }
                }
            }
        }
    }

    // 安全的 popBackStack
    private fun safePopBackStack() {
        try {
            // popBackStack after the state is saved throws IllegalStateException, and isAdded is
            // checked first so parentFragmentManager is only touched while attached; these cases
            // are logged and skipped.
            if (isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                parentFragmentManager.popBackStack()
            } else {
                LogUtils.w("VehicleCertificationFragment: 界面状态已保存或 Fragment 未添加，跳过 popBackStack 操作")
            }
        } catch (e: Exception) {
            // Any exception ends here and is not rethrown; the toast is shown only while an
            // activity is still attached.
            LogWarningHelper.w("VehicleCertificationFragment: popBackStack 失败: ", e.message)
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
        // Arguments are read on each view creation, so a recreated view sees the same values.
        isStandalone = arguments?.getBoolean(ARG_STANDALONE, false) ?: false
        vehicleId = arguments?.getString(ARG_VEHICLE_ID)
        LogUtils.d("车辆ID: $vehicleId, 独立模式: $isStandalone")
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VehicleCertificationScreen(
                    taskId = vehicleId ?: "",
                    onBack = { safePopBackStack() },
                    onNextStep = { licensePlate, carId ->
                        LogUtils.d("提交成功，车牌号: $licensePlate, carId: $carId")
                        if (isStandalone) {
                            // 独立模式：提交成功后直接返回
                            safePopBackStack()
                        } else {
                            // 非独立模式：先返回，再跳转到SetPayeeFragment
                            LogUtils.d("跳转到SetPayeeFragment，carId.toString(): $carId")
                            // Both the pop and the transaction below are queued on the same
                            // manager in that order, so this entry leaves the stack before
                            // SetPayeeFragment is added as a new entry.
                            safePopBackStack()

                            // Uses the same guard as safePopBackStack, because a transaction on a
                            // manager whose state is saved or destroyed would fail.
                            if (isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                                try {
                                    parentFragmentManager.beginTransaction().apply {
                                        replace(
                                            R.id.nav_host_fragment,
                                            SetPayeeFragment.newInstance(
                                                licensePlate,
                                                carId.toString()
                                            )
                                        )
                                        addToBackStack(null)
                                        // commitAllowingStateLoss does not throw if state gets
                                        // saved between the check and the commit, but the
                                        // transaction can then be lost on restore.
                                        commitAllowingStateLoss()
                                    }
                                } catch (e: Exception) {
                                    LogWarningHelper.w("VehicleCertificationFragment: 跳转设置收款人失败: ", e.message)
                                }
                            } else {
                                LogUtils.w("VehicleCertificationFragment: 界面状态已保存或 Fragment 未添加，跳过跳转设置收款人")
                            }
                        }
                    },
                    showStepIndicator = !isStandalone // 独立模式下不显示步骤指示器
                )
            }
        }
    }
}
