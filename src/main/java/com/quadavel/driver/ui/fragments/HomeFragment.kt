/*
 * Hosts the home screen in a ComposeView and handles its manage-waybill button by opening the
 * account balance H5 page in a web view fragment. HomeScreen reads all its data from
 * HomeViewModel's uiState. It turns the model's one-shot uiEvent stream into toasts or the
 * real-name auth dialog, and it asks the model to initialize, refresh and check certification as
 * its keys change. The function buttons run their callbacks only after the model's certification
 * check passes. Waybill row actions open an H5 page, start an activity, or launch one whose OK
 * result refreshes the model.
 */
package com.quadavel.driver.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quadavel.driver.R
import com.quadavel.driver.ui.activities.CancelWaybillActivity
import com.quadavel.driver.ui.activities.CargoActivity
import com.quadavel.driver.ui.activities.UploadReceiptActivity
import com.quadavel.driver.ui.viewmodels.HomeUiEvent
import com.quadavel.driver.ui.viewmodels.HomeViewModel
import com.quadavel.driver.utils.LogUtils
import unnamed.FunctionButtons
import unnamed.H5FileUtils
import unnamed.LocationReportingIndicator
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.NotificationBanner
import unnamed.ToastUtils
import unnamed.TopBanner
import unnamed.WaybillListSection

/**
 * 首页Fragment
 */
class HomeFragment : LoggingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Only onManageWaybillClick is wired here. The other HomeScreen callbacks keep
                // their empty defaults, and refreshTrigger stays 0.
                HomeScreen(
                    onManageWaybillClick = { navigateToBalancePage() }
                )
            }
        }
    }

    /**
     * The check uses the activity's state but commits on the parent fragment manager. The whole
     * block is skipped if either cannot take a transaction.
     */
    private fun navigateToBalancePage() {
        val activity = activity
        val canTransact = isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed &&
                !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
        if (canTransact) {
            try {
                // buildH5Url can return null, which is treated as the H5 resources not being
                // available.
                val h5Url = H5FileUtils.buildH5Url(requireContext(), "account/balance")
                if (h5Url != null) {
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

/**
 * Builds the home page from HomeViewModel state. Its key inputs are refreshTrigger, where each new
 * value forces a reload, and locationPermissionGranted, which gates certification checks that sync
 * location. The four click callbacks are run only after model.checkCertification lets them
 * through.
 */
@Composable
fun HomeScreen(
    refreshTrigger: Long = 0L,
    locationPermissionGranted: Boolean = true,
    onUseCarClick: () -> Unit = {},
    onMyCarClick: () -> Unit = {},
    onCarListClick: () -> Unit = {},
    onManageWaybillClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // The view model comes from the nearest ViewModelStoreOwner, so the same instance survives
    // recomposition.
    val model: HomeViewModel = viewModel()
    val uiState by model.uiState.collectAsState()
    val notifications = uiState.notifications
    val waybillList = uiState.waybillList
    val isLoading = uiState.isLoading
    val customerPhone = uiState.customerPhone
    val pendingOrderCount = uiState.pendingOrderCount
    val carousels = uiState.carousels
    // 申请实名弹窗
    val authState = unnamed.rememberRealNameAuthState()
    unnamed.RealNameAuthDialogContainer(authState, null)
    // The collector is keyed on the uiEvent flow, so it starts once and keeps running for as long
    // as the composable stays in the composition.
    LaunchedEffect(model.uiEvent) {
        model.uiEvent.collect { event ->
            when (event) {
                is HomeUiEvent.ShowError -> ToastUtils.showToast(event.message)
                is HomeUiEvent.ShowAuthDialog -> authState.visible.value = true
            }
        }
    }
    // Keyed on Unit, initialize runs once each time HomeScreen enters the composition.
    LaunchedEffect(Unit) {
        model.initialize()
    }
    // This reruns whenever the permission value changes, and calls the model only when it becomes
    // or stays true.
    LaunchedEffect(locationPermissionGranted) {
        if (locationPermissionGranted) {
            model.checkCertification(syncLocation = true)
        }
    }
    // This also runs on first composition. The shared forceRefreshHome flag is read and cleared,
    // so only one refresh is forced per set. For example, with the flag true and the trigger going
    // from 0 to 1, refresh(true) runs and the flag becomes false, so the next trigger change calls
    // refresh(false).
    LaunchedEffect(refreshTrigger) {
        val forceRefresh = MainBottomNavFragment.forceRefreshHome
        if (forceRefresh) MainBottomNavFragment.forceRefreshHome = false
        model.refresh(forceRefresh)
        if (locationPermissionGranted) {
            model.checkCertification(syncLocation = true)
        }
    }

    // The two launchers are separate so each cargo type has its own registered result callback.
    // Either one reloads the model only on RESULT_OK.
    val startCargoType1Launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            model.refresh()
        }
    }

    val startCargoType2Launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            model.refresh()
        }
    }

    // BoxWithConstraints sits outside the scrolling Column, so maxHeight is the box's bounded
    // height, not the unbounded height inside the scroll.
    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(Color(0xFFFAFAFA))) {
        val screenHeight = maxHeight
        // This starts at 0.dp and is updated by onSizeChanged on the header, which causes a
        // recomposition with the measured value.
        var headerHeight by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFAFAFA))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 头部区域（轮播、定位、提示、功能按钮）
            Column(
                modifier = Modifier.onSizeChanged { size ->
                    headerHeight = with(density) { size.height.toDp() }
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Each carousel contributes the url of its first folder, or null when it has
                    // no folders. The customer phone is passed as waybillNumber.
                    TopBanner(
                        context = context,
                        waybillNumber = customerPhone,
                        bannerItems = carousels.map { it.folders?.firstOrNull()?.url }
                    )
                    LocationReportingIndicator(
                        visible = uiState.isLocationReporting,
                        modifier = Modifier.align(Alignment.TopCenter).padding(top = 12.dp)
                    )
                }
                NotificationBanner(notifications = notifications)
                // Every button goes through checkCertification, and the given callback runs only
                // as its onPassed.
                FunctionButtons(
                    onWaybillClick = { model.checkCertification(onPassed = onUseCarClick) },
                    onDriverClick = { model.checkCertification(onPassed = onMyCarClick) },
                    onCarsClick = { model.checkCertification(onPassed = onCarListClick) },
                    onCardsClick = { model.checkCertification(onPassed = onManageWaybillClick) },
                    waybillCount = pendingOrderCount
                )
            }

            // 工单内容区域
            val contentHeight = (screenHeight - headerHeight).coerceAtLeast(200.dp)
            // The list's minimum height is the screen height minus the header, but at least 200dp.
            // For an 800dp screen with a 300dp header that gives 500dp, and with a 650dp header
            // the 150dp result is raised to 200dp. Actions 2 and 3 start CargoActivity with type 1
            // or 2 through the launchers above. Actions 4 and 5 start their activities without a
            // result. A null waybill id or number is passed as an empty string.
            WaybillListSection(
                list = waybillList,
                minHeight = contentHeight,
                loading = isLoading,
                onMoreClick = { model.checkCertification(onPassed = onUseCarClick) },
                onAction1 = { waybill ->
                    model.checkDriverIsAuth {
                        // This runs only after checkDriverIsAuth lets it through. The waybill id
                        // is put into the H5 path as a query parameter.
                        val h5Url = H5FileUtils.buildH5Url(context, "waybill/take?id=${waybill.waybillId}")
                        if (h5Url != null) {
                            // The composition context is used as the fragment host. If it is not a
                            // FragmentActivity, the check below fails and the jump is only logged.
                            val fragActivity = context as? FragmentActivity
                            if (fragActivity != null && !fragActivity.isFinishing && !fragActivity.isDestroyed &&
                                !fragActivity.supportFragmentManager.isDestroyed &&
                                !fragActivity.supportFragmentManager.isStateSaved
                            ) {
                                try {
                                    fragActivity.supportFragmentManager.beginTransaction()
                                        .replace(R.id.nav_host_fragment, CommonWebViewFragment.newInstance(h5Url))
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss()
                                } catch (e: Exception) {
                                    LogUtils.w("HomeFragment: 接单跳转 H5 失败: ${e.message}")
                                }
                            } else {
                                LogUtils.w("HomeFragment: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过接单跳转")
                            }
                        } else {
                            // A null URL from buildH5Url ends here with a toast, and no navigation
                            // happens.
                            ToastUtils.showToast("H5页面加载失败")
                        }
                    }
                },
                onAction2 = { waybill ->
                    startCargoType1Launcher.launch(CargoActivity.intent(context, 1, waybill.waybillId?.toString().orEmpty(), waybill.waybillNum.orEmpty()))
                },
                onAction3 = { waybill ->
                    startCargoType2Launcher.launch(CargoActivity.intent(context, 2, waybill.waybillId?.toString().orEmpty(), waybill.waybillNum.orEmpty()))
                },
                onAction4 = { waybill ->
                    CancelWaybillActivity.start(context, waybill.waybillId?.toString().orEmpty(), waybill.waybillNum.orEmpty())
                },
                onAction5 = { waybill ->
                    UploadReceiptActivity.start(context, waybill.waybillId?.toString().orEmpty(), waybill.waybillNum.orEmpty())
                }
            )
        }
    }
}
