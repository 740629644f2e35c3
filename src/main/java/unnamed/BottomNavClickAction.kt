/*
 * Handles a tap on one bottom navigation item as a no-argument function object. The "scan" route
 * starts a scanning coroutine on the given scope, passing the scan state holders, and never
 * navigates. Any other route either calls the same-tab callback (when bypassNavigation is set) or
 * navigates through the NavController as a single-top destination with restored state. Navigation
 * is skipped while the current back stack entry is below RESUMED. Navigation exceptions are logged
 * and shown as a toast instead of propagating.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.quadavel.driver.ui.fragments.MainBottomNavFragment
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

class BottomNavClickAction(
    private val destination: BottomNavItem,
    private val bypassNavigation: Boolean,
    private val onSameTabClick: () -> Unit,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val isScanning: MutableState<Boolean>,
    private val scanController: CameraCallback,
    private val scanResult: MutableState<String?>,
    private val scanError: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        when (destination.route) {
            "scan" -> {
                // The scan route ignores bypassNavigation, and none of the navigation or lifecycle
                // checks below apply to it.
                asyncCoroutine(
                    coroutineScope, null, null,
                    H5UpdateCoroutine(
                        context, isScanning, scanController, scanResult, scanError
                    )
                )
            }

            else -> {
                // With bypass set, the home route raises the force-refresh flag before the
                // same-tab callback runs, and no navigation happens.
                if (bypassNavigation) {
                    if (destination.route == "home") {
                        MainBottomNavFragment.setForceRefreshHome(true)
                    }
                    onSameTabClick()
                } else {
                    // On the navigating path the flag is raised for the waybill route, not for
                    // home.
                    if (destination.route == "waybill") {
                        MainBottomNavFragment.setForceRefreshHome(true)
                    }

                    // launchSingleTop stops a second copy of the destination being stacked when it
                    // is already on top. restoreState brings back any state saved for that
                    // destination.
                    val navOptions: NavOptionsBuilder.() -> Unit = {
                        launchSingleTop = true
                        restoreState = true
                    }

                    // A null state, meaning there is no current entry, lets navigation proceed.
                    // Only a known state below RESUMED, such as STARTED during a transition,
                    // aborts the tap.
                    val currentState = navController.currentBackStackEntry?.lifecycle?.currentState
                    if (currentState != null && !currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        LogUtils.w("安全导航拦截: 当前生命周期状态为 $currentState，未达到 RESUMED，忽略导航至 ${destination.route}")
                        return
                    }

                    // 最小安全网 — try-catch 防止 NavController 异常导致崩溃未被捕获
                    // 生命周期检查已覆盖大部分场景，此处为兜底防护
                    try {
                        navController.navigate(destination.route, navOptions)
                    } catch (e: Exception) {
                        LogUtils.w("BottomNavigationBar: 安全导航异常: 目标路由=${destination.route}, 详情: ${e.message}")
                        // When the exception has no message, the toast shows the exception's
                        // simple class name instead.
                        ToastUtil.show("页面跳转失败: ${e.message ?: e.javaClass.simpleName}")
                    }
                }
            }
        }
    }
}
