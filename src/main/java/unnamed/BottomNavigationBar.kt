/*
 * Renders a five-slot bottom bar whose highlighted tab follows the NavController's current
 * back-stack destination. Ordinary tabs navigate with saved and restored state, while the scan
 * slot never navigates and instead runs a camera-permission flow. Four remembered flags drive
 * three confirm dialogs: a first-request prompt, a rationale prompt and a settings prompt. Each
 * confirm either launches the system permission request or opens the app's settings page. The
 * request result either opens the scanner through ScanFeatures with cameraResultCallback or, after
 * a denial the system will no longer explain, raises the settings dialog.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.quadavel.driver.R
import kotlinx.coroutines.launch

/**
 * 底部导航栏
 * 5个标签：首页、运单、扫描、消息、我的
 */
@Composable
fun BottomNavigationBar(
    navController: NavController,
    cameraResultCallback: CameraCallback,
    onSameTabClick: () -> Unit
) {
    // The list order sets the left-to-right slot order, and each route string must equal a nav
    // graph route for the selection check to match; the scan item's empty title is what later
    // picks its label-free, larger-icon layout.
    val items = listOf(
        BottomNavItem(
            R.drawable.tab_firstpage,
            "首页",
            R.drawable.tab_firstpage_focus,
            "home"
        ),
        BottomNavItem(
            R.drawable.tab_waybill,
            "运单",
            R.drawable.tab_waybill_focus,
            "waybill"
        ),
        BottomNavItem(
            R.drawable.tab_scan,
            "",
            R.drawable.tab_scan,  // 扫码图标不需要选中状态图标
            "scan"
        ),
        BottomNavItem(
            R.drawable.tab_message,
            "消息",
            R.drawable.tab_message_focus,
            "message"
        ),
        BottomNavItem(
            R.drawable.tab_personal,
            "我的",
            R.drawable.tab_personal_focus,
            "profile"
        )
    )

    // 权限相关状态
    val context = androidx.compose.ui.platform.LocalContext.current
    // Raised only by the scan click when the system reports that a rationale should be shown;
    // every callback of its dialog clears it.
    var showPermissionRationale by remember { mutableStateOf(false) }
    // Filled by the scan click just before the rationale flag is raised, so the dialog never
    // appears with stale text.
    var rationaleMessage by remember { mutableStateOf("") }
    // Raised only from the permission result, after a denial for which the system reports no
    // rationale is needed.
    var showSettingsDialog by remember { mutableStateOf(false) }
    // Raised by the fallback branch of the scan click, which covers both a first request and a
    // permission that was already permanently denied.
    var showPermissionRequest by remember { mutableStateOf(false) }
    // Used by the scan click to set the request-dialog flag from a coroutine rather than directly
    // inside the handler.
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    
    // 权限请求 launcher
    val requestPermissionLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        contract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                // 权限被授予
                // This grant path repeats the already-granted branch in the click handler: both
                // open the scanner through the launcher held by cameraResultCallback.
                ScanFeatures.launchScanner(context, cameraResultCallback)
            } else {
                // 权限被拒绝，检查是否被永久拒绝
                val activity = context as? Activity
                // If the context is not an Activity the check is skipped and a denial shows
                // nothing. After a first plain denial the check returns true, so nothing shows
                // here, and the next tap takes the rationale branch instead.
                if (activity != null && !shouldShowRequestPermissionRationale(
                        activity,
                        android.Manifest.permission.CAMERA
                    )
                ) {
                    // 用户选择了"不再询问"，显示设置引导
                    showSettingsDialog = true
                }
            }
        }
    )


    // 权限请求确认弹窗
    CustomComposeConfirmDialog(
        show = showPermissionRequest,
        title = "权限提示",
        message = "应用需要访问摄像头来拍摄照片。摄像头仅用于拍照功能，不会用于其他用途。",
        confirmText = "授权",
        onConfirm = {
            // 直接请求权限
            showPermissionRequest = false
            requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        },
        onDismissRequest = { showPermissionRequest = false }
    )

    // 权限说明弹窗
    if (showPermissionRationale) {
        // This is composed only while the flag is set, so show stays true. Cancel, dismiss and
        // confirm all clear the flag, and the dialog drops out on the next recomposition.
        CustomComposeConfirmDialog(
            show = true,
            title = "权限说明",
            message = rationaleMessage,
            confirmText = "授权",
            cancelText = "取消",
            onConfirm = {
                // 用户同意，请求权限
                showPermissionRationale = false
                requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            },
            onCancel = { showPermissionRationale = false },
            onDismissRequest = { showPermissionRationale = false }
        )
    }

    // 权限设置引导弹窗（已拒绝且不再询问）
    if (showSettingsDialog) {
        // Confirm clears the flag before starting the settings screen, so the dialog is already
        // gone when the user returns.
        CustomComposeConfirmDialog(
            show = true,
            title = "权限提示",
            message = "您已拒绝或永久禁止了相机权限，无法使用扫码功能。\n\n请前往系统设置手动开启相机权限。",
            confirmText = "前往设置",
            cancelText = "取消",
            onConfirm = {
                showSettingsDialog = false
                // 跳转到应用设置页面
                context.startActivity(
                    android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package-scheme URI with this app's package name points the settings
                        // intent at this app's own detail page.
                        data = android.net.Uri.fromParts("package", context.packageName, null)
                    }
                )
            },
            onCancel = { showSettingsDialog = false },
            onDismissRequest = { showSettingsDialog = false }
        )
    }

    // Collecting the back stack as state recomposes the bar on every navigation change, which
    // keeps the highlighted tab in sync.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null until the graph has an entry, and in that case no tab is selected.
    val currentDestination = navBackStackEntry?.destination

    // Each child takes weight(1f), so the five slots split the width equally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)  // 固定高度56dp
            .background(Color(0xFFFAFAFA))  // 背景色
            .navigationBarsPadding(),  // 添加系统导航栏padding
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top  // 顶部对齐
    ) {
        items.forEach { item ->
            val selected = currentDestination?.hierarchy?.any {
                // The hierarchy includes the destination and every parent graph, so a tab whose
                // route names a nested graph stays selected on any destination inside it.
                it.route == item.route
            } == true

            // The whole weighted, full-height box is the click target, not just the icon.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()  // 填充整个固定高度
                    .clickable {
                        // The route is compared as a literal string, and this branch never calls
                        // navigate, so the back stack is untouched.
                        if (item.route == "scan") {
                            // 扫码按钮：检查权限并打开相机
                            // 检查相机权限
                            val cameraPermission = android.Manifest.permission.CAMERA
                            // The branches are checked in order: granted, then rationale, then
                            // fallback. After "don't ask again" the rationale check returns false,
                            // so the fallback dialog appears; the system then denies without
                            // showing its own prompt, and the result handler raises the settings
                            // dialog.
                            when {
                                androidx.core.content.ContextCompat.checkSelfPermission(
                                    context,
                                    cameraPermission
                                ) == android.content.pm.PackageManager.PERMISSION_GRANTED -> {
                                    // 已授权，直接打开相机扫描
                                    ScanFeatures.launchScanner(context, cameraResultCallback)
                                }
                                
                                // This cast requires that the composition context be an Activity.
                                shouldShowRequestPermissionRationale(context as Activity, cameraPermission) -> {
                                    // 需要显示权限说明
                                    rationaleMessage = "相机权限是必要权限，扫码功能依赖此权限才能正常使用。请授予相机权限以正常使用扫码功能。"
                                    // The message is assigned before the flag so the first
                                    // composition of the dialog reads it.
                                    showPermissionRationale = true
                                }
                                
                                else -> {
                                    // 首次请求，先弹出权限请求确认
                                    coroutineScope.launch {
                                        // The flag is set inside a launched coroutine, so the
                                        // change takes effect after the click handler returns.
                                        showPermissionRequest = true
                                    }
                                }
                            }
                        } else {
                            if (selected) {
                                // The callback runs before navigate, and navigation still proceeds
                                // afterward; with launchSingleTop, this does not push a duplicate
                                // entry.
                                onSameTabClick()  // 执行同tab回调
                            }
                            navController.navigate(item.route) {
                                // Popping back to the graph's start destination keeps tab switches
                                // from growing the back stack.
                                popUpTo(navController.graph.findStartDestination().id) {
                                    // This saves the state of the entries that are popped off, so
                                    // it can be restored later.
                                    saveState = true
                                }
                                // This prevents a second copy of the destination when it is
                                // already on top.
                                launchSingleTop = true
                                // This brings back the state saved when the tab was last left, for
                                // example its scroll position.
                                restoreState = true
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // Only the scan item has an empty title, so this branch renders it alone.
                if (item.title.isEmpty()) {
                    // 无文字的按钮（扫码）：单一图标
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The scan icon is 42dp with no label. Its selected and unselected
                        // resources are the same, so the selection state has no visible effect.
                        Icon(
                            painter = painterResource(id = if (selected)
                                item.selectedIcon else item.unselectedIcon),
                            contentDescription = item.title,
                            modifier = Modifier.size(42.dp),
                            tint = Color.Unspecified  // 不染色
                        )
                    }
                } else {
                    // 普通按钮：图标+文字
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // 图标
                        Icon(
                            painter = painterResource(id = if (selected)
                                item.selectedIcon else item.unselectedIcon),
                            contentDescription = item.title,
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified  // 不染色，保持原始图标颜色
                        )
                        // This sets a 4dp gap between the 24dp icon and its label.
                        Spacer(modifier = Modifier.height(4.dp))
                        // 文字
                        Text(
                            text = item.title,
                            color = Color.Black,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}
