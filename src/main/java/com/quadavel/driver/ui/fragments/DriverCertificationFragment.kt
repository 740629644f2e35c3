/*
 * Shows the driver certification screen in Compose and decides where its back and next buttons
 * lead. newInstance stores the standalone flag in the arguments, onCreate reads it back, and the
 * screen gets its inverse as isH5. Back always pops this fragment. Next pops it as well. When the
 * fragment is not standalone, next then replaces the nav host container with
 * VehicleCertificationFragment and puts that on the back stack. Every transaction is guarded by
 * isAdded and the fragment manager's saved or destroyed state, and failures are logged.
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
import unnamed.DriverCertificationScreen
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.ToastUtils

/**
 * 驾驶员认证 Fragment
 */
class DriverCertificationFragment : LoggingFragment() {

    /**
     * Set from arguments in onCreate. It is false unless newInstance was called with true, and
     * when true the step indicator is hidden.
     */
    private var isStandalone: Boolean = false

    companion object {
        private const val ARG_STANDALONE = "standalone"

        @JvmStatic
        fun newInstance(standalone: Boolean = false): DriverCertificationFragment {
            val fragment = DriverCertificationFragment()
            val args = Bundle()
            args.putBoolean(ARG_STANDALONE, standalone)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, for example when the fragment is built with its plain constructor,
        // isStandalone stays false.
        arguments?.let {
            isStandalone = it.getBoolean(ARG_STANDALONE, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // isH5 is the inverse of isStandalone. The default newInstance() gives isH5 =
                // true, and newInstance(true) gives false.
                DriverCertificationScreen(
                    onBack = { safePopBackStack() },
                    onNext = { navigateToVehicleCertification() },
                    isH5 = !isStandalone
                )
            }
        }
    }

    /**
     * The pop uses the parent fragment manager, the one that holds this fragment's transaction.
     * Other code here uses the activity's manager instead.
     */
    private fun safePopBackStack() {
        try {
            if (!isAdded || parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed) {
                LogUtils.w("DriverCertificationFragment: 界面状态已保存或 Fragment 未添加，跳过 popBackStack 操作")
                return
            }
            parentFragmentManager.popBackStack()
        } catch (e: Exception) {
            LogWarningHelper.warn("DriverCertificationFragment: popBackStack 失败: ", e.message)
            if (activity != null) {
                ToastUtils.show("操作失败，请重试")
            }
        }
    }

    private fun navigateToVehicleCertification() {
        if (isStandalone) {
            safePopBackStack()
        } else {
            // The pop is requested before the replace is committed, so this fragment leaves the
            // stack and the vehicle step is pushed in its place.
            safePopBackStack()
            val canTransact = isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
            if (canTransact) {
                try {
                    val transaction = parentFragmentManager.beginTransaction()
                    transaction.replace(R.id.nav_host_fragment, VehicleCertificationFragment())
                    transaction.addToBackStack(null)
                    // commitAllowingStateLoss does not throw if state gets saved before the commit
                    // runs, but the transaction may then be lost on restore.
                    transaction.commitAllowingStateLoss()
                } catch (e: Exception) {
                    LogWarningHelper.warn("DriverCertificationFragment: 跳转车辆认证失败: ", e.message)
                }
            } else {
                LogUtils.w("DriverCertificationFragment: 界面状态已保存或 Fragment 未添加，跳过跳转车辆认证")
            }
        }
    }
}
