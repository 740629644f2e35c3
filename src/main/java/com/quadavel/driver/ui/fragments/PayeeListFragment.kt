/*
 * Shows a Compose list of payees grouped by the selected car. The screen is drawn from
 * PayeeListViewModel's uiState. Add and edit actions open SetPayeeFragment, and having no car
 * leads to VehicleCertificationFragment; each replaces nav_host_fragment and is pushed on the back
 * stack. The car list is reloaded on every resume, so payees saved on the edit screen appear after
 * going back. One-off events are collected only while the view is at least STARTED. Navigation
 * first checks that the fragment is added and that the parent manager has neither saved its state
 * nor been destroyed.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quadavel.driver.R
import com.quadavel.driver.ui.viewmodels.PayeeListUiEvent
import com.quadavel.driver.ui.viewmodels.PayeeListViewModel
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.launch
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.PayeeListScreen
import unnamed.ToastUtils
import unnamed.AppHelper2

/**
 * 收款人列表页面 - Compose 版本，使用 PayeeListViewModel
 */
class PayeeListFragment : LoggingFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is cleared
     * only when the fragment is finally removed.
     */
    private val viewModel: PayeeListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle. A back-stack replace destroys the
            // view but keeps the fragment, and this still releases the composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The click lambdas below read uiState when they run, so they use the car that is
                // current at click time, not the one from first composition.
                val uiState by viewModel.uiState.collectAsState()

                // When no car is selected, adding or editing opens SetPayeeFragment with an empty
                // car number. A new payee is added to the current car.
                PayeeListScreen(
                    state = uiState,
                    onBack = { safePopBackStack() },
                    onAddPayee = { _, _ ->
                        val car = uiState.currentCar
                        parentFragmentManager.beginTransaction()
                            .replace(R.id.nav_host_fragment, SetPayeeFragment.newInstance(car?.carNum ?: "", car?.carId?.toString() ?: "", true))
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    },
                    onCarSelected = { carNum -> viewModel.selectCar(carNum) },
                    onRecipientClick = { recipient ->
                        parentFragmentManager.beginTransaction()
                            .replace(
                                R.id.nav_host_fragment,
                                SetPayeeFragment.newInstanceForEdit(
                                    uiState.currentCar?.carNum ?: "",
                                    recipient,
                                    true
                                )
                            )
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    },
                    onDeleteRecipient = { recipientId -> viewModel.deleteRecipient(recipientId) }
                )
            }
        }
    }

    /**
     * Loading here rather than in onCreate also runs when SetPayeeFragment is popped off the back
     * stack, which refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        // 页面显示时刷新列表
        viewModel.loadCarList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听一次性事件（弹窗、Toast）
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so no toast or dialog is shown while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is PayeeListUiEvent.ShowNoCarDialog -> {
                            showNoCarDialog()
                        }
                        is PayeeListUiEvent.ShowError -> {
                            // 确认 Fragment 仍附着于 Context
                            requireContext()
                            // The requireContext call above throws if the fragment is detached,
                            // which ends this collection before the toast is shown.
                            ToastUtils.show(event.message)
                        }
                        is PayeeListUiEvent.DeleteSuccess -> {
                            requireContext()
                            ToastUtils.show("删除成功")
                        }
                    }
                }
            }
        }
    }

    /** 无可用车辆时的弹窗提示 */
    fun showNoCarDialog() {
        // Shows nothing when the fragment has no context.
        context?.let {
            // The arguments are the title, message, confirm label, cancel label, confirm action
            // and cancel action; cancelling leaves this screen through safePopBackStack.
            AppHelper2.showOverlayDefaults(
                it,
                "提示",
                "您还没有绑定车辆或车辆审核未通过，请先添加车辆",
                "去添加",
                "取消",
                {
                    // 检查 Activity 状态，避免在无效状态下执行 FragmentTransaction
                    if (isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                        try {
                            val vehicleCertFragment = VehicleCertificationFragment.newInstance(standalone = false)
                            parentFragmentManager.beginTransaction()
                                .replace(R.id.nav_host_fragment, vehicleCertFragment)
                                .addToBackStack(null)
                                .commitAllowingStateLoss()
                        } catch (e: Exception) {
                            LogWarningHelper.w("PayeeListFragment: 跳转车辆认证失败: ", e.message, null, 2, null)
                        }
                    } else {
                        LogUtils.w("PayeeListFragment: 界面状态已保存或 Fragment 未添加，跳过跳转车辆认证")
                    }
                },
                { safePopBackStack() }
            )
        }
    }

    /**
     * 安全执行 popBackStack，检查 Activity 状态避免 IllegalStateException
     */
    private fun safePopBackStack() {
        // The try also covers the state checks, so a failure there is logged rather than thrown to
        // the caller.
        try {
            // 检查 Fragment 是否已分离或界面状态已保存
            if (!isAdded || parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed) {
                LogUtils.w("PayeeListFragment: 界面状态已保存或 Fragment 未添加，跳过 popBackStack 操作")
                return
            }
            
            // popBackStack is asynchronous, so the fragment is still attached when this returns.
            parentFragmentManager.popBackStack()
        } catch (e: Exception) {
            LogWarningHelper.w("PayeeListFragment: popBackStack 失败: ", e.message, null, 2, null)
            // Shows the toast only while an activity is still attached.
            if (activity != null) {
                ToastUtils.show("操作失败，请重试")
            }
        }
    }
}
