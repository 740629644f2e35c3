/*
 * Drives a screen's location-permission flow in Compose. It checks fine or coarse location
 * permission, asks for it through an explanation dialog or the system request, sends a user who
 * refuses to the app's settings page, and asks for the device location service to be switched on.
 * The shared state is a LocationPermissionState whose flags either show one dialog or record
 * whether permission is granted and whether a request is in progress. Launcher callbacks, effects
 * and a resume observer all write these flags. Once permission is granted, a keyed effect checks
 * the location service and queries the in-progress waybill count with retries, starting
 * DriverLocationUploadService when the count is positive.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.quadavel.driver.services.DriverLocationUploadService
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/**
 * 定位权限弹窗组件
 * 封装所有定位权限相关的弹窗、权限请求、运单状态检查和上传服务管理逻辑
 */

/**
 * 定位服务关闭弹窗
 */
@Composable
fun LocationServiceDisabledDialog(
    onOpenSettings: () -> Unit,
    onExit: () -> Unit
) {
    // The remembered no-op keeps one lambda instance across recompositions and makes a dismiss
    // request do nothing, so only the two buttons change the flag that shows this dialog.
    val onDismiss = remember { { } }

    CustomComposeConfirmDialog(
        true,
        "位置服务提示",
        "请开启位置服务(GPS)，否则无法获取您的位置信息。\n\n" +
            "根据国家交通运输部门规定，网络货运平台必须上报运输轨迹，" +
            "因此本应用必须开启位置服务才能正常使用。",
        "前往设置",
        "退出应用",
        onConfirm = onOpenSettings,
        onCancel = onExit,
        onDismissRequest = onDismiss
    )
}

/**
 * 权限请求弹窗（说明为何需要权限）
 */
@Composable
fun LocationPermissionRequestDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Here dismissal is routed to onCancel, so backing out of the explanation behaves like
    // declining it.
    CustomComposeConfirmDialog(
        true,
        "权限提示",
        "本应用是网络货运平台，根据国家交通运输部门要求，必须开启定位权限用于运输轨迹上报。\n\n" +
            "位置信息仅用于定位上报和运单轨迹记录，不会用于其他用途。",
        "立即开启",
        "暂不开启",
        onConfirm = onConfirm,
        onCancel = onCancel,
        onDismissRequest = onCancel
    )
}

/**
 * 权限被拒绝弹窗（引导用户去设置）
 */
@Composable
fun LocationPermissionDeniedDialog(
    onOpenSettings: () -> Unit,
    onExit: () -> Unit
) {
    val onDismiss = remember { { } }

    CustomComposeConfirmDialog(
        true,
        "权限提示",
        "您已拒绝或永久禁止了定位权限。\n\n" +
            "根据国家交通运输部门规定，网络货运平台必须上报运输轨迹，" +
            "因此本应用必须开启定位权限才能正常使用。\n\n" +
            "这不是应用BUG，请前往系统设置手动开启定位权限，否则将无法使用本应用。",
        "前往设置",
        "退出应用",
        onConfirm = onOpenSettings,
        onCancel = onExit,
        onDismissRequest = onDismiss
    )
}

/**
 * 定位权限管理组合函数
 * 处理权限请求、相关弹窗和运单状态检查
 */
@Composable
fun LocationPermissionFeature(
    state: LocationPermissionState,
    showRationale: Boolean = true
) {
    val context = LocalContext.current
    val provider = WaybillApiProvider.INSTANCE
    val lifecycleOwner = LocalLifecycleOwner.current

    // 权限请求启动器
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // sixthFlag marks a request in flight; a refusal opens the settings guide.
        state.sixthFlag.value = false
        // Any granted entry of LOCATION_PERMISSIONS counts, so coarse-only permission also sets
        // firstFlag and suppresses the denied dialog.
        state.firstFlag.value = hasLocationPermission(context)
        if (!state.firstFlag.value) state.thirdFlag.value = true
    }

    // Keyed on Unit, so the initial check and automatic request run once each time this composable
    // enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        state.firstFlag.value = hasLocationPermission(context)
        // Without permission: the explanation first, or the system request straight away.
        if (!state.firstFlag.value) {
            if (showRationale) {
                state.secondFlag.value = true
            } else if (context is ComponentActivity) {
                // The request flags are set before launching so the ON_RESUME that follows the
                // system dialog is ignored, and later resumes know a request was made.
                state.sixthFlag.value = true
                state.seventhFlag.value = true
                permissionLauncher.launch(LOCATION_PERMISSIONS)
            }
        }
    }

    // 在 firstFlag 变化时执行
    LaunchedEffect(state.firstFlag.value) {
        // The effect restarts whenever firstFlag changes. A switch back to false cancels a retry
        // loop that is still running, because LaunchedEffect cancels its coroutine on a key change
        // and retryWaybillCountCheck rethrows CancellationException.
        if (state.firstFlag.value) {
            // 已授权：检查位置服务，并确保有在运运单时上传服务在运行
            state.fourthFlag.value = !isLocationServiceEnabled(context)
            // With 3 attempts and 5000 ms, the last query can start about 10 seconds after
            // permission is granted if the first two fail.
            retryWaybillCountCheck(context, provider, 3, 5000L)
        }
    }

    // 定位服务关闭弹窗
    if (state.fourthFlag.value) {
        // Each button clears fourthFlag before acting, so the dialog is not redrawn while the
        // settings page opens or the app exits.
        LocationServiceDisabledDialog(
            onOpenSettings = {
                state.fourthFlag.value = false
                openSettings(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), "无法打开位置服务设置页面，请手动进入系统设置中开启")
            },
            onExit = {
                state.fourthFlag.value = false
                exitApp(context)
            }
        )
    }

    // 权限请求弹窗（说明为何需要权限）
    if (state.secondFlag.value) {
        // Cancelling only hides the explanation. No denied dialog follows until a real request has
        // set seventhFlag.
        LocationPermissionRequestDialog(
            onConfirm = {
                // Fine and coarse location are asked for in one request.
                state.secondFlag.value = false
                state.sixthFlag.value = true
                state.seventhFlag.value = true
                if (context is ComponentActivity) permissionLauncher.launch(LOCATION_PERMISSIONS)
            },
            onCancel = { state.secondFlag.value = false }
        )
    }

    // 权限被拒绝弹窗（引导用户去设置）
    if (state.thirdFlag.value) {
        // The settings intent targets this package's details page, where the user can grant the
        // permission by hand.
        LocationPermissionDeniedDialog(
            onOpenSettings = {
                state.thirdFlag.value = false
                openSettings(
                    context,
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
                    "无法打开设置页面，请手动进入系统设置中开启权限"
                )
            },
            onExit = {
                state.thirdFlag.value = false
                exitApp(context)
            }
        )
    }

    // 生命周期处理：从系统设置返回时重新检查权限和位置服务
    DisposableEffect(lifecycleOwner) {
        // ON_RESUME is skipped while sixthFlag marks a request in flight, because the launcher
        // callback reports that result. Otherwise every resume, such as a return from system
        // settings, re-reads permission and the location service.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !state.sixthFlag.value) {
                val granted = hasLocationPermission(context)
                state.firstFlag.value = granted
                if (granted) {
                    state.thirdFlag.value = false
                    state.fourthFlag.value = !isLocationServiceEnabled(context)
                } else if (state.seventhFlag.value) {
                    state.thirdFlag.value = true
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the effect leaves composition or lifecycleOwner changes, so
        // no stale observer keeps writing to this state.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
)

private fun hasLocationPermission(context: Context): Boolean =
    LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

private fun isLocationServiceEnabled(context: Context): Boolean =
    LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

/**
 * A failure to start the settings activity, for example when no activity handles the intent, is
 * logged and shown as a toast instead of crashing.
 */
private fun openSettings(context: Context, intent: Intent, failText: String) {
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        LogUtils.e("自动捕获异常", e)
        ToastUtils.show(failText)
    }
}

/**
 * 提示后 1.5 秒关闭应用的全部页面
 */
private fun exitApp(context: Context) {
    ToastUtils.show("未开启定位权限，应用即将退出")
    // The 1500 ms delay leaves the toast time to appear. finishAffinity runs only when the context
    // is an Activity, otherwise nothing is closed.
    Handler(Looper.getMainLooper()).postDelayed({ (context as? Activity)?.finishAffinity() }, 1500L)
}

/**
 * 查询在运运单，有在运运单时确保位置上传服务正在运行
 */
suspend fun ensureUploadServiceRunning(context: Context, provider: WaybillApiProvider): Boolean {
    // Only ErrorResult and unknown results return false, which makes the caller retry. Success
    // returns true even when the service check or start fails, and ApiEmpty also counts as done.
    return when (val result = requestApi { WaybillApiProvider.getApiService().getNumOfWaybill() }) {
        is Success -> {
            // The success payload is read as a Number, so any numeric type the API returns is
            // converted to an Int count.
            val waybillCount = (result.data as Number).toInt()
            LogUtils.d("获取在运运单成功，数量: $waybillCount")

            if (waybillCount > 0) {
                try {
                    // 检查服务是否已在运行
                    var isServiceRunning = false
                    val serviceClassName = "com.quadavel.driver.services.DriverLocationUploadService"
                    if (!TextUtils.isEmpty(serviceClassName)) {
                        val serviceManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        // Only the first 30 entries returned by the system are compared against
                        // the service's class name.
                        val runningServices = serviceManager.getRunningServices(30)
                        isServiceRunning = runningServices.any { it.service.className == serviceClassName }
                    }

                    if (!isServiceRunning) {
                        // 启动位置上传服务
                        val serviceIntent = Intent(context, DriverLocationUploadService::class.java)
                        // The extra's key and value are passed to the service as they stand.
                        serviceIntent.putExtra("FILE_NAME", -100)
                        try {
                            context.startService(serviceIntent)
                        } catch (e: Throwable) {
                            // BuglyManager decides whether the throwable is a background-start
                            // restriction. That case is logged as a warning and all others as
                            // errors, and neither stops the method from returning true.
                            if (BuglyManager.isBackgroundServiceStartException(e)) {
                                LogUtils.w("系统后台限制启动服务，已静默拦截: ${e.message}")
                            } else {
                                LogUtils.e("安全启动服务失败: ${e.message}", e)
                            }
                        }
                        LogUtils.d("DriverLocationUploadService服务已启动，运单数量: $waybillCount")
                    } else {
                        LogUtils.d("DriverLocationUploadService服务已在运行")
                    }
                } catch (e: Exception) {
                    LogUtils.e("启动位置上传服务失败: ${e.message}")
                }
            }
            // true is returned for zero waybills as well, so a successful query with nothing in
            // transit ends the retries.
            true
        }
        is ApiEmpty -> {
            true
        }
        is ErrorResult -> {
            LogUtils.w("获取在运运单失败: ${result.message}")
            false
        }
        else -> false
    }
}

/**
 * 重试机制：最多尝试 maxRetries 次，每次失败后等待 intervalMillis 再重试，首次立即执行
 */
suspend fun retryWaybillCountCheck(
    context: Context,
    provider: WaybillApiProvider,
    maxRetries: Int,
    intervalMillis: Long
) {
    var retryCount = 0
    var success = false

    // Each pass makes one attempt. With maxRetries 3, attempts 1 and 2 may each be followed by
    // intervalMillis of waiting, and attempt 3 never waits. With maxRetries 0 the loop never runs
    // and only the final error is logged.
    while (retryCount < maxRetries && !success) {
        retryCount++

        try {
            LogUtils.d("开始调用getNumOfWaybill接口，第${retryCount}次尝试")
            // A false return and a thrown exception both lead to the same wait-and-retry step.
            success = ensureUploadServiceRunning(context, provider)

            if (success) {
                LogUtils.d("getNumOfWaybill接口调用成功")
            } else if (retryCount < maxRetries) {
                LogUtils.w(
                    "getNumOfWaybill接口调用失败，${intervalMillis / 1000}秒后进行第${retryCount + 1}次重试"
                )
                delay(intervalMillis)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled effect stops at once instead of being
            // treated as a failed attempt.
            throw e
        } catch (e: Exception) {
            LogUtils.e("getNumOfWaybill接口调用异常: ${e.message}")
            if (retryCount < maxRetries) {
                LogUtils.w("${intervalMillis / 1000}秒后进行第${retryCount + 1}次重试")
                delay(intervalMillis)
            }
        }
    }

    if (!success) {
        LogUtils.e("getNumOfWaybill接口在${maxRetries}次尝试后仍然失败")
    }
}

/**
 * 记住定位权限状态
 * 使用 remember 确保状态在重组时保持
 */
@Composable
fun rememberLocationPermissionState(): LocationPermissionState {
    // remember without keys keeps one instance across recompositions. It is not saved across
    // configuration changes or process recreation, so the flags start over then.
    return remember { LocationPermissionState() }
}
