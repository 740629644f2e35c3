/*
 * Drives location SDK start-up with retries on the main handler. Mode 0 hands straight to
 * reinitSdk with the same attempt. Mode 1 runs init at most once, tracked by the shared
 * sdkInitialized flag, then authorizes. Any other mode calls reinitSdk with the next attempt. When
 * mode 1 throws, it schedules a mode 2 task, so each failure advances the attempt count.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.hdgq.locationlib.LocationOpenApi
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils

class SdkInitRetryTask : Runnable {

    val context: Context
    val attempt: Int
    val callback: Runnable?
    val mode: Int

    constructor(context: Context, attempt: Int, callback: Runnable?, mode: Int) {
        this.context = context
        this.attempt = attempt
        this.callback = callback
        this.mode = mode
    }


    override fun run() {
        when (mode) {
            0 -> {
                LocationSdkHelper.reinitSdk(context, attempt, callback)
                return
            }
            // Mode 1 falls through to the init-and-authorize block.
            1 -> {}
            else -> {
                LocationSdkHelper.reinitSdk(context, attempt + 1, callback)
                return
            }
        }

        try {
            // 只要 SDK 已经初始化过一次（init() 调用成功），就不再重复调用 init()，直接授权
            if (!LocationSdkHelper.sdkInitialized) {
                LocationOpenApi.init(context.applicationContext as Application)
                // The flag is set only after init returns without throwing, so a failed init runs
                // again on retry.
                LocationSdkHelper.sdkInitialized = true
                LogUtils.d("SDK初始化成功（第${attempt + 1}次尝试）")
            } else {
                LogUtils.d("SDK已完成过初始化，跳过 init() 步骤，直接授权")
            }

            LogUtils.d("开始调用auth进行授权")
            LocationSdkHelper.authorize(context, true, AuthCallback { errCode, errMsg ->
                LogUtils.d("SDK初始化后的auth回调: errCode=$errCode, errMsg=$errMsg")
                // Any other code than "000000" drops the original task, and nothing here retries it.
                if (errCode != "000000") {
                    LogUtils.d("SDK初始化后的auth授权失败，不执行 onSuccess 任务")
                    return@AuthCallback
                }
                // The original task runs on the main handler one second later.
                callback?.let { LocationSdkHelper.mainHandler.postDelayed(it, 1000L) }
            }, attempt)
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
            BuglyManager.reportException(e)
            LogUtils.d("SDK初始化失败（第${attempt + 1}次）: ${e.message}")
            // The retry keeps this attempt and lets mode 2 increment it: a failure on attempt 0
            // leads to reinitSdk with 1 after 2 seconds.
            LocationSdkHelper.mainHandler.postDelayed(
                SdkInitRetryTask(context, attempt, callback, 2),
                2000L
            )
        }
    }
}
