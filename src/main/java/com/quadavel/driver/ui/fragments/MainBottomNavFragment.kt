/*
 * Hosts the driver's bottom-tab shell as a Compose view and coordinates refreshes between it and
 * other pages. Other code calls triggerRefresh, which writes volatile flags in the companion.
 * MainBottomNavScreen consumes those flags on each ON_RESUME, or right after a successful scan, by
 * bumping refreshKey, which every tab screen receives. When a target index was given, it also
 * jumps to the waybill tab. The last shown route is kept in the companion so a rebuilt shell
 * starts on it. Back presses send the task to the background, and every onResume starts
 * DataSyncService again.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.journeyapps.barcodescanner.ScanIntentResult
import com.quadavel.driver.R
import com.quadavel.driver.services.DataSyncService
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.launch
import unnamed.ActivityLauncherHolder
import unnamed.ApiClient2
import unnamed.BottomNavigationBar
import unnamed.H5FileUtils
import unnamed.LocationPermissionFeature
import unnamed.LoggingFragment
import unnamed.ToastUtils
import unnamed.rememberLocationPermissionState

class MainBottomNavFragment : LoggingFragment() {

    /**
     * 启动数据同步服务
     * 
     * 使用try-catch包裹，捕获系统级后台启动限制
     */
    private fun startDataSyncService() {
        // Two layers of catching. The outer block covers requireContext, which throws when the
        // fragment is not attached. The inner block covers startService: it logs a warning for
        // exceptions that BuglyManager.isBackgroundServiceStartException accepts and an error for
        // any other throwable.
        try {
            val context = requireContext()
            val intent = Intent(context, DataSyncService::class.java)
            try {
                context.startService(intent)
            } catch (e: Throwable) {
                if (com.quadavel.driver.utils.BuglyManager.isBackgroundServiceStartException(e)) {
                    com.quadavel.driver.utils.LogUtils.w("系统后台限制启动服务，已静默拦截: ${e.message}")
                } else {
                    com.quadavel.driver.utils.LogUtils.e("安全启动服务失败: ${e.message}", e)
                }
            }
            LogUtils.d("DataSyncService已启动")
        } catch (e: Exception) {
            LogUtils.e("启动DataSyncService失败: ${e.message}")
        }
    }

    companion object {

        @Volatile
        var forceRefreshHome: Boolean = false

        @Volatile
        var needsRefresh: Boolean = false

        @Volatile
        var lastSelectedTabRoute: String = "home"

        @Volatile
        var targetTabIndex: Int = -1

        /**
         * Example: triggerRefresh(2) leaves needsRefresh true, targetTabIndex 2 and
         * forceRefreshHome true. The next consume then bumps refreshKey, copies 2 into the screen
         * state and opens the waybill tab. With the default -1, only the reload happens.
         */
        fun triggerRefresh(tabIndex: Int = -1) {
            needsRefresh = true
            targetTabIndex = tabIndex
            forceRefreshHome = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 拦截物理返回键，将应用移到后台
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().moveTaskToBack(true)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a shell
            // coming back from the back stack composes again in its new view.
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MainBottomNavContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次回到前台时重新启动服务
        startDataSyncService()
    }
}

/**
 * 底部导航主界面：首页、运单、扫码、消息、我的五个标签，扫码只打开扫码页，不作为页面
 */
@Composable
fun MainBottomNavScreen() {
    // The NavController is remembered, so tab state lasts as long as this composition. A new
    // composition gets a fresh controller that begins at lastSelectedTabRoute.
    val navController = rememberNavController()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // 定位权限与在运运单上传服务
    val locationPermissionState = rememberLocationPermissionState()
    LocationPermissionFeature(locationPermissionState)
    // Each increment asks the tab screens to reload; targetTabIndex is the waybill status tab to open.
    val refreshKey = remember { mutableLongStateOf(0L) }
    // Screen-side copy of the companion's target index. WaybillScreen receives it and resets it to
    // -1 through onTabNavigated.
    val targetTabIndex = remember { mutableIntStateOf(-1) }

    // 回到本页时处理其他页面 triggerRefresh 留下的刷新请求
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME matters. The observer is removed when the effect leaves composition or
        // the lifecycle owner changes, so no old observer keeps consuming requests.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) consumeRefreshRequest(navController, refreshKey, targetTabIndex)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The tab shown last is the start tab when this page is built again after a pushed page.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Keyed on the entry, so each navigation writes the new current route into the companion.
    LaunchedEffect(backStackEntry) {
        backStackEntry?.destination?.route?.let { MainBottomNavFragment.lastSelectedTabRoute = it }
    }

    // 扫码结果：二维码内容交给 onScanSuccess
    val scanHolder = remember { ActivityLauncherHolder() }
    // Registered on every composition and stored in the holder, so the bottom bar always launches
    // the scanner with the current launcher. A result with null or empty contents does nothing.
    scanHolder.launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val contents = ScanIntentResult.parseActivityResult(result.resultCode, result.data).contents
        if (!contents.isNullOrEmpty()) {
            onScanSuccess(context, lifecycleOwner, contents, navController, refreshKey, targetTabIndex)
        }
    }

    // The NavHost start route is read once through remember, so later writes to
    // lastSelectedTabRoute only affect a rebuilt shell. Enter and exit transitions are disabled,
    // so tab switches show no animation.
    Scaffold(
        bottomBar = {
            BottomNavigationBar(navController, scanHolder) {
                // 重复点击当前标签：刷新，首页强制刷新
                if (navController.currentDestination?.route == "home") MainBottomNavFragment.forceRefreshHome = true
                // One increment reaches every tab screen through refreshKey, e.g. 4 becomes 5. The
                // home tab also gets forceRefreshHome set on the line above.
                refreshKey.longValue++
            }
        }
    ) { paddingValues ->
        NavHost(
            navController = navController,
            startDestination = remember { MainBottomNavFragment.lastSelectedTabRoute },
            modifier = Modifier.padding(paddingValues),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None }
        ) {
            // Each destination reads refreshKey.longValue inside its own content, so it recomposes
            // with the new key whenever the key changes.
            composable("home") {
                HomeScreen(
                    refreshTrigger = refreshKey.longValue,
                    locationPermissionGranted = locationPermissionState.firstFlag.value,
                    onUseCarClick = { navigateToTab(navController, "waybill") },
                    onMyCarClick = { pushFragment(context, DriverCertificationFragment.newInstance()) },
                    onCarListClick = { H5FileUtils.openH5Page(context, "car/bind/list") },
                    onManageWaybillClick = { pushFragment(context, PayeeListFragment()) }
                )
            }
            // targetTabIndex tells WaybillScreen which status tab to open. The callback clears it
            // so the same index is not applied again.
            composable("waybill") {
                WaybillScreen(
                    refreshKey = refreshKey.longValue,
                    targetTabIndex = targetTabIndex.intValue,
                    onTabNavigated = { targetTabIndex.intValue = -1 }
                )
            }
            // The scan route only holds EmptyDestination; scanning runs through scanHolder and the
            // result launcher above.
            composable("scan") { EmptyDestination(it) }
            composable("message") { MessageScreen(refreshKey = refreshKey.longValue) }
            composable("profile") { ProfileScreen(refreshKey = refreshKey.longValue) }
        }
    }
}

/**
 * Takes the request left by triggerRefresh: the tabs reload, and a target tab opens the waybill tab
 * at that status.
 */
private fun consumeRefreshRequest(navController: NavController, refreshKey: MutableLongState, targetTabIndex: MutableIntState) {
    // The flag is cleared before acting, so a second ON_RESUME without a new triggerRefresh does
    // nothing. Example: needsRefresh true and targetTabIndex 2 give refreshKey +1, screen index 2,
    // companion index back to -1, then navigation to waybill.
    if (!MainBottomNavFragment.needsRefresh) return
    MainBottomNavFragment.needsRefresh = false
    refreshKey.longValue++
    if (MainBottomNavFragment.targetTabIndex >= 0) {
        targetTabIndex.intValue = MainBottomNavFragment.targetTabIndex
        MainBottomNavFragment.targetTabIndex = -1
        navigateToTab(navController, "waybill")
    }
}

/**
 * 扫码接单：成功后刷新并切到运单的待装货页
 */
private fun onScanSuccess(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    code: String,
    navController: NavController,
    refreshKey: MutableLongState,
    targetTabIndex: MutableIntState
) {
    // Runs in the lifecycle scope of the composition's LifecycleOwner, so the request is cancelled
    // if that lifecycle is destroyed. A thrown exception is logged and becomes a null body, which
    // shows the fallback failure toast.
    lifecycleOwner.lifecycleScope.launch {
        val body = try {
            ApiClient2.driverCertService.scanOrder(mapOf("qrCode" to code)).body()
        } catch (e: Exception) {
            LogUtils.e("扫码接单失败: ${e.message}")
            null
        }
        if (body != null && body.isSuccess()) {
            ToastUtils.show("接单成功")
            // The request is consumed at once instead of waiting for the next resume, so the
            // waybill tab opens at status index 2 right after the toast. forceRefreshHome is also
            // left set.
            MainBottomNavFragment.triggerRefresh(2)
            consumeRefreshRequest(navController, refreshKey, targetTabIndex)
        } else {
            ToastUtils.show(body?.getMessage() ?: "扫码接单失败")
        }
    }
}

private fun navigateToTab(navController: NavController, route: String) {
    // Pops back to the graph's start destination while saving the popped state, keeps a single
    // copy of the target on top, and restores that tab's saved state. This lets each tab keep its
    // own stack.
    navController.navigate(route) {
        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Pushes a secondary page over the tab shell, as the other pages do; skipped once the state is saved.
 */
private fun pushFragment(context: Context, fragment: Fragment) {
    val activity = context as? FragmentActivity ?: return
    // A context that is not a FragmentActivity, a finishing or destroyed activity, or
    // already-saved state makes this a no-op. Otherwise the page replaces the container content
    // and goes on the back stack, so back returns to the shell.
    if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
    activity.supportFragmentManager.beginTransaction()
        .replace(R.id.nav_host_fragment, fragment)
        .addToBackStack(null)
        .commitAllowingStateLoss()
}
