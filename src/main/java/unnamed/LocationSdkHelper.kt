/*
 * Runs every LocationOpenApi call (auth, start, restart, pause, stop) from one singleton. Before
 * calling the SDK it picks a live context, converts DetailDto waybills to ShippingNoteInfo notes
 * and catches anything the SDK throws. authorize and the per-task calls return early when
 * isSdkDisabled says so. SDK results go to listener objects built with the retry count.
 * handleErrorCode maps an error code either to a retry posted on the main thread, returning true,
 * or to a logged give-up, returning false. Init and auth are put off for 30 seconds when the heap
 * is low.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.quadavel.driver.R
import com.quadavel.driver.ui.viewmodels.CargoViewModel
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * LocationOpenApi SDK 统一操作入口。
 */
object LocationSdkHelper {
    /**
     * isStartSuccess, isStopSuccess, running, sdkInitialized and authInProgress are volatile
     * because the worker, auth and main threads read and write them.
     */
    @Volatile
    var isStartSuccess = false

    @Volatile
    var isStopSuccess = false

    @Volatile
    var running = false

    @Volatile
    var sdkInitialized = false

    @Volatile
    var authInProgress = false

    // 代码级禁用交通部 SDK（收到 100013 后置为 true）
    var sdkDisabled = false

    /**
     * Iterators of a copy-on-write list work on a snapshot. Another thread can therefore iterate
     * while updateLocationList clears and refills the list, without a
     * ConcurrentModificationException.
     */
    val locationList: CopyOnWriteArrayList<ShippingNoteInfo> = CopyOnWriteArrayList()

    /**
     * updateLocationList sets this to whether locationList is non-empty. locationStateFlow is the
     * read-only view handed to observers.
     */
    val hasLocationState = MutableStateFlow(false)
    val locationStateFlow = hasLocationState.asStateFlow()

    /**
     * Delayed retries from handleErrorCode, reinitSdk and authSdk are posted here, so they run on
     * the main thread whichever thread called in.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    var workerThread: Thread? = null
    /**
     * Holds the last thread started by a non-forced authorize. A new one starts only after that
     * thread has finished.
     */
    var authThread: Thread? = null

    /**
     * 全局 application context，首次授权时保存。
     */
    var appContext: Context? = null

    /**
     * The explicit null test lets context be used as non-null below. isSdkDisabled already returns
     * true for null.
     */
    fun authorize(context: Context?, forceRefresh: Boolean, callback: AuthCallback?, retryCount: Int) {
        // 最高优先级检查：代码级 SDK 禁用
        if (isSdkDisabled(context) || context == null) return
        // Only the first call stores the application context; later calls leave the field as it
        // is. The local val below shadows it for the rest of this method.
        if (appContext == null) appContext = context.applicationContext

        // 权限检查：SDK 必须拥有定位权限才能调用 auth
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            LogUtils.d("由于缺少 ACCESS_FINE_LOCATION 权限，跳过auth")
            return
        }
        val appContext = context.applicationContext
        val sp = appContext.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE)


        // Non-forced calls run AuthCheckTask on a thread of their own and are dropped while an
        // earlier one is alive. Forced calls go straight to authSdk on the calling thread, where
        // only authInProgress can stop them.
        if (!forceRefresh) {
            if (authThread != null && authThread!!.isAlive) {
                return
            }
            authThread = Thread(AuthCheckTask(sp, appContext, callback, retryCount))
            authThread!!.start()
        } else {
            authSdk(appContext, callback, retryCount)
        }
    }

    fun startLocation(context: Context?, dto: DetailDto, callback: AuthCallback?, retryCount: Int) {
        // 最高优先级检查：代码级 SDK 禁用
        if (isSdkDisabled(context) || context == null) return
        val appContext = context.applicationContext

        // 这里只做一个简单的空值检查
        val loading = dto.loadingProvinceCityArea
        // receiver is read only when loading is present, so a blank loading address alone triggers
        // the warning. Either way the start still goes ahead.
        val receiver = if (loading.isNullOrBlank()) null else dto.receiverProvinceCityArea

        if (loading.isNullOrBlank() || receiver.isNullOrBlank()) {
            // 只打印警告
            LogUtils.w("检测到详情地址为空，可能引发100023错误。")
        }



        // The single dto yields the notes and also supplies the car number and driver name.
        val notes = WaybillUtils.toShippingNoteInfos(arrayOf(dto))
        try {
            LocationOpenApi.start(
                this.resolveContext(appContext),
                dto.carNum,
                dto.driverName,
                "",
                notes,
                TransportResultListener(context, retryCount, dto, notes, callback, appContext)
            )
        } catch (e: Exception) {
            LogUtils.e("LocationOpenApi.start 崩溃拦截", e)
            BuglyManager.reportException(e)
            // A throw from start is reported as code -1 through
            // CargoViewModel.onLocationStartFailed; the callback is not invoked on this path.
            CargoViewModel.onLocationStartFailed("-1", "SDK启动异常: " + e.message)
        }
    }

    /**
     * The backend's answer to an authorization: carList holds the waybills to start, stopList those
     * the SDK holds no running task for, which are restarted together.
     */
    fun startLocation(context: Context, carList: List<DetailDto>, stopList: List<DetailDto>) {
        // Each waybill in carList is started on its own with no callback and retry count 0. All of
        // stopList goes into one restart call with an empty reason.
        for (dto in carList) startLocation(context, dto, null, 0)
        if (stopList.isNotEmpty()) restartTasks(context, "", stopList.toTypedArray(), null, 0)
    }

    fun restartTasks(context: Context?, reason: String?, restartTasks: Array<out DetailDto>, callback: AuthCallback?, retryCount: Int) {
        // 最高优先级检查：代码级 SDK 禁用
        if (isSdkDisabled(context) || context == null) return
        val appContext = context.applicationContext
        val jobCode = reason
        val details = restartTasks
        // Car number and driver name come from the first detail only and apply to every note. With
        // an empty array, details[0] throws inside the try, so the callback gets -1.
        val notes = WaybillUtils.toShippingNoteInfos(details)
        try {
            LocationOpenApi.restart(this.resolveContext(appContext), details[0].carNum, details[0].driverName, jobCode, notes,
                TransportResultListener(context, retryCount, details, jobCode, notes, callback))
        } catch (e: Exception) {
            LogUtils.e("LocationOpenApi.restart 崩溃拦截", e)
            BuglyManager.reportException(e)
            callback?.onResult("-1", "SDK恢复异常: ${e.message}")
        }
    }

    fun pauseTasks(retryCount: Int, context: Context?, reason: String?, pauseTasks: Array<out DetailDto>) {
        // 最高优先级检查：代码级 SDK 禁用
        if (isSdkDisabled(context) || context == null) return
        val appContext = context.applicationContext
        val jobCode = reason
        val details = pauseTasks
        val notes = WaybillUtils.toShippingNoteInfos(details)
        try {
            LocationOpenApi.pause(this.resolveContext(appContext), details[0].carNum, details[0].driverName, jobCode, notes,
                PauseResultListener(context, retryCount, details, jobCode, notes))
        } catch (e: Exception) {
            // Unlike restartTasks, pause takes no callback, so a throw is only logged and
            // reported.
            LogUtils.e("LocationOpenApi.pause 崩溃拦截", e)
            BuglyManager.reportException(e)
        }
    }

    /**
     * vararg details arrives as an array. Its first element supplies the car number and driver, as
     * in restartTasks. With no details, details[0] throws inside the try and the error is only
     * logged.
     */
    fun stopTasks(retryCount: Int, context: Context?, jobCode: String?, vararg details: DetailDto) {
        // 最高优先级检查：代码级 SDK 禁用
        if (isSdkDisabled(context) || context == null) return
        val appContext = context.applicationContext
        val notes = WaybillUtils.toShippingNoteInfos(details)
        try {
            // This TransportResultListener overload takes retryCount first and the application
            // context last.
            LocationOpenApi.stop(this.resolveContext(appContext), details[0].carNum, details[0].driverName, jobCode, notes,
                TransportResultListener(retryCount, context, details, jobCode, notes, appContext))
        } catch (e: Exception) {
            LogUtils.e("LocationOpenApi.stop 崩溃拦截", e)
            BuglyManager.reportException(e)
        }
    }

    /**
     * In this object only the 100013 branch of handleErrorCode sets sdkDisabled, and nothing here
     * clears it. Once it is set, every method that calls this check returns early.
     */
    fun isSdkDisabled(context: Context?): Boolean {
        // 最高优先级：Context 为空时直接返回 true
        if (sdkDisabled || context == null) {
            LogUtils.d("SDK代码级被禁用或Context为空，跳过")
            return true
        }
        return false
    }

    /**
     * Tries candidates in a fixed order. First the foreground activity if it is neither finishing
     * nor destroyed, then fallback if it is such a live Activity, then fallback's application
     * context. The global AppHelper context is used only when fallback is null or has none.
     * Example: a finishing Activity as fallback, with no foreground activity, yields that
     * Activity's application context.
     */
    fun resolveContext(fallback: Context?): Context {
        // 优先尝试获取当前前台 Activity
        val current = AppHelper.currentFragmentActivity
        if (current != null && !current.isFinishing && !current.isDestroyed) return current
        // 其次使用传入的 Activity
        if (fallback is Activity && !fallback.isFinishing && !fallback.isDestroyed) return fallback
        val app = fallback?.applicationContext
        if (app != null) return app
        // 最后兜底：使用 AppHelper 记录的全局 Context
        return AppHelper.appContext
    }

    /**
     * Returns true when a retry was scheduled or the error counts as handled, and false when the
     * caller should give up. Branches are tried in order, so the 授权 message test applies only when
     * no earlier code matched. retryCount counts earlier attempts, so 0, 1 and 2 pass the < 3
     * tests.
     */
    fun handleErrorCode(context: Context, errCode: String?, errMsg: String?, task: Runnable?, retryCount: Int): Boolean {
        return when {
            "999999" == errCode -> {
                LogUtils.d("检测到网络错误(999999)，检查网络状态")
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                // Only Wi-Fi, cellular or Ethernet transports count. No active network gives null
                // capabilities, which counts as unavailable.
                val available = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                if (!available) {
                    LogUtils.d("网络不可用，记录日志，不重试")
                    WaybillUtils.logSaveResult(
                        2,
                        "errCode=999999,errMsg=$errMsg,网络不可用",
                        "", "networkError", ""
                    )
                    false
                } else if (retryCount < 3) {
                    LogUtils.d("网络可用，重新初始化SDK并重试")
                    // reinitSdk gets retryCount + 1. Example: retryCount 2 passes here, reinitSdk
                    // receives 3, logs the limit and schedules nothing, yet this branch returns
                    // true. The 888888 and 888889 branches behave the same way.
                    reinitSdk(context, retryCount + 1, task)
                    true
                } else {
                    LogUtils.d("网络错误重试次数已达上限(3 次)")
                    false
                }
            }
            "100013" == errCode -> {
                LogUtils.d("检测到未开启正式环境错误(100013)，禁用交通部SDK")
                // From here on, every call that checks isSdkDisabled returns early, reinitSdk
                // included.
                sdkDisabled = true
                WaybillUtils.logSaveResult(
                    2,
                    "errCode=100013,errMsg=$errMsg,非正式环境，已禁用SDK",
                    "", "sdkDisabled", ""
                )
                false
            }
            "100026" == errCode -> {
                LogUtils.d("检测到调用频繁错误(100026)")
                WaybillUtils.logSaveResult(
                    2,
                    "errCode=100026,errMsg=$errMsg",
                    "", "callTooFrequent", ""
                )
                false
            }
            "110000" == errCode || "110001" == errCode -> {
                LogUtils.d("检测到定位错误(${errCode})，第${retryCount + 1}次处理")
                if (retryCount < 3) {
                    LogUtils.d("延迟3秒后重试定位操作")
                    // The same task is re-run after 3000 ms on the main thread, with no SDK
                    // re-init. If task is null nothing is posted, yet the branch still returns
                    // true.
                    task?.let { mainHandler.postDelayed(it, 3000L) }
                    true
                } else {
                    LogUtils.d("定位错误重试次数已达上限(3 次)，停止重试")
                    WaybillUtils.logSaveResult(
                        2,
                        "errCode=$errCode,errMsg=$errMsg,重试3次后仍失败",
                        "", "locationRetryExhausted", ""
                    )
                    false
                }
            }
            "888884" == errCode -> {
                LogUtils.d("检测到运单未开始错误(888884)，应在stop方法中调用restart处理")
                false
            }
            "888888" == errCode -> {
                LogUtils.d("检测到未初始化SDK(888888)，第${retryCount + 1}次处理")
                // The flag is cleared before the limit check, so it stays false even when no retry
                // follows.
                sdkInitialized = false
                if (retryCount < 3) {
                    LogUtils.d("重新初始化SDK并重试")
                    reinitSdk(context, retryCount + 1, task)
                    true
                } else {
                    LogUtils.d("SDK初始化重试次数已达上限(3 次)")
                    WaybillUtils.logSaveResult(
                        2,
                        "errCode=888888,errMsg=$errMsg,重试3次后仍失败",
                        "", "initRetryExhausted", ""
                    )
                    false
                }
            }
            "888889" == errCode || errMsg?.contains("授权") == true -> {
                LogUtils.d("检测到需要授权SDK(888889)，第${retryCount + 1}次处理")
                if (retryCount < 3) {
                    LogUtils.d("重新初始化SDK并授权")
                    reinitSdk(context, retryCount + 1, task)
                    true
                } else {
                    LogUtils.d("888889错误重试次数已达上限(3 次)，停止重试")
                    WaybillUtils.logSaveResult(
                        2,
                        "errCode=888889,errMsg=$errMsg,重试3次后仍失败",
                        "", "authRetryExhausted", ""
                    )
                    false
                }
            }
            // Returns true without posting anything, so the caller treats the error as handled.
            errMsg != null && errMsg.contains("定位失败") -> {
                LogUtils.d("检测到定位失败: $errMsg")
                true
            }
            else -> false
        }
    }

    /**
     * retryCount here is already the incremented value from handleErrorCode. originalTask is
     * handed unchanged to SdkInitRetryTask on the main handler.
     */
    fun reinitSdk(context: Context, retryCount: Int, originalTask: Runnable?) {
        if (isSdkDisabled(context)) return
        if (retryCount >= 3) {
            LogUtils.d("SDK初始化重试次数已达上限(3 次)，停止重试")
            WaybillUtils.logSaveResult(
                2,
                "SDK初始化失败，已重试3 次",
                "", "initRetryExhausted", ""
            )
            return
        }

        val lowMemory = isLowMemory()
        if (lowMemory) {
            LogUtils.w("内存不足，延迟30秒后重试SDK初始化（第${retryCount + 1}次）")
            val retryTask = SdkInitRetryTask(context, retryCount, originalTask, 0)
            // When the heap is low, the task gets last argument 0 and a 30 s delay. Otherwise it
            // is posted at once with 1.
            mainHandler.postDelayed(retryTask, 30_000L)
            return
        }

        mainHandler.post(SdkInitRetryTask(context, retryCount, originalTask, 1))
    }

    fun isLowMemory(): Boolean {
        try {
            val runtime = Runtime.getRuntime()
            val maxMemory = runtime.maxMemory()
            val totalMemory = runtime.totalMemory()
            val freeMemory = runtime.freeMemory()
            // Heap the VM can still claim (max - total) plus free space inside the claimed heap.
            // Example: max 256 MB, total 200 MB, free 10 MB gives 66 MB.
            val availableMemory = maxMemory - totalMemory + freeMemory
            // Long arithmetic truncates before toInt. Example: 66 of 256 MB is 25, not low, while
            // 14.9 % becomes 14 and counts as low.
            val availablePercent = (availableMemory * 100 / maxMemory).toInt()

            val lowMemory = availablePercent < 15
            if (lowMemory) {
                LogUtils.w("内存不足: 可用${availablePercent}%（阈值15%），可用=${availableMemory / 1024}KB, 最大=${maxMemory / 1024}KB")
            }
            return lowMemory
        } catch (e: Exception) {
            LogUtils.e("内存检查异常", e)
            // A failed check reports enough memory, so callers go ahead rather than wait.
            return false
        }
    }

    fun updateLocationList(details: List<ShippingNoteInfo>?) {
        // A null list just empties locationList. The flow is set after the list is refilled, so an
        // observer that sees true finds the new entries already there.
        locationList.clear()
        if (details != null) locationList.addAll(details)
        hasLocationState.value = locationList.isNotEmpty()
    }

    /**
     * This method sets authInProgress before calling auth and clears it only when auth throws.
     * After a normal return the flag stays set as far as this method is concerned.
     */
    fun authSdk(context: Context, callback: AuthCallback?, retryCount: Int) {
        if (authInProgress) {
            LogUtils.d("auth正在执行中，跳过本次调用")
            return
        }

        // 内存检查：如果内存不足，延迟重试
        val lowMemory = isLowMemory()
        if (lowMemory) {
            LogUtils.w("内存不足，延迟30秒后重试SDK授权")
            // The delayed PostAuthTask carries the same callback and retry count. authInProgress
            // is not yet set, so other calls are not blocked during the wait.
            mainHandler.postDelayed(PostAuthTask(context, callback, retryCount, 1), 30_000L)
            return
        }
        authInProgress = true

        val sp = context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE)
        // Read from auth_first_run, false when absent, and only handed on to AuthResultListener.
        val isDev = sp.getBoolean("auth_first_run", false)

        // 崩溃防护：拦截 LocationOpenApi.auth 抛出的异常
        try {
            // Key, secret and sender code come from string resources, and the environment argument
            // is fixed to release.
            LocationOpenApi.auth(
                resolveContext(context),
                context.getString(R.string.key),
                context.getString(R.string.secret),
                context.getString(R.string.enterpriseSenderCode),
                "release",
                AuthResultListener(context, retryCount, callback, sp, isDev)
            )
        } catch (e: Exception) {
            LogUtils.e("LocationOpenApi.auth 崩溃拦截", e)
            BuglyManager.reportException(e)
            // 安全重置 flag，避免 authInProgress 永远为 true
            authInProgress = false
            // 通知上层授权失败
            callback?.onResult("-1", "SDK内部异常: ${e.message}")
        }
    }
}
