/*
 * A Runnable that branches on taskType. Type 2 runs an endless upload loop, 3 triggers one
 * LocationSdkHelper authorization, and 4 finishes the Activity (if the context is one) and kills
 * the process; any other value does nothing. Each loop cycle either waits a minute when memory is
 * low, or optionally pauses and re-authorizes, reads the send interval, posts a LocationSendTask
 * when locations are queued, records is_send as "1" or "0", and sleeps for the interval.
 * Exceptions are caught inside the loop so it keeps running.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Process
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import kotlin.jvm.internal.Ref

/**
 * 按任务类型执行的后台任务
 *
 * @param context 上下文
 * @param taskType 任务类型
 *              2 = 循环上报位置任务
 *              3 = 授权
 *              4 = 结束页面并退出进程
 */
class LocationUploadTask(
    val context: Context,
    val taskType: Int
) : Runnable {

    /**
     * For type 2 run never returns, so the calling thread is held indefinitely.
     */
    override fun run() {
        when (taskType) {
            2 -> {
                // 循环执行上传任务（后台自动执行）
                while (true) {
                    // 检查内存是否足够
                    if (LocationSdkHelper.isLowMemory()) {
                        LogUtils.w("内存不足，跳过本轮定位上报，等待下一个周期")
                        try {
                            // An interrupt during this wait is swallowed, and the loop simply
                            // re-checks memory.
                            Thread.sleep(60_000L) // 内存不足时等待1分钟再继续
                        } catch (e: InterruptedException) {
                            // ignore
                        }
                        // continue skips the whole try block, so a low-memory cycle neither
                        // uploads nor updates is_send.
                        continue
                    }

                    try {
                        // 检查是否第一次运行
                        val prefs = context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE)
                        val firstRun = prefs.getBoolean("auth_first_run", false)
                        // auth_first_run defaults to false, so this 10 second pause happens only
                        // after something has stored true.
                        if (firstRun) {
                            Thread.sleep(10_000L)
                        }

                        LogUtils.d("send-start_success=${LocationSdkHelper.isStartSuccess},stop_success=${LocationSdkHelper.isStopSuccess}")

                        // Either flag being set causes a re-authorization followed by a 10 second
                        // wait before the upload step.
                        if (LocationSdkHelper.isStartSuccess || LocationSdkHelper.isStopSuccess) {
                            LocationSdkHelper.authorize(context, true, null, 0)
                            Thread.sleep(10_000L)
                        }

                        // 获取配置的上传间隔
                        val configPrefs = context.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE)
                        // The interval is held in a LongRef, and that same holder is passed to
                        // LocationSendTask along with both preference objects.
                        val interval = Ref.LongRef().apply {
                            // When send_interval is absent this defaults to 600000 ms, which is 10
                            // minutes.
                            element = configPrefs.getLong("send_interval", 600_000L)
                        }

                        val locationList = LocationSdkHelper.locationList
                        if (locationList.isNotEmpty()) {
                            LocationSdkHelper.hasLocationState.value = true

                            // 更新发送状态
                            val driverPrefs = context.getSharedPreferences("driver", Context.MODE_PRIVATE)
                            driverPrefs.edit().putString("is_send", "1").apply()

                            // The vehicle number and driver name are taken from the first entry
                            // only.
                            val vehicleNumber = locationList[0].getVehicleNumber()
                            val driverName = locationList[0].getDriverName()

                            // 执行上传
                            val task = LocationSendTask(
                                context,
                                vehicleNumber,
                                driverName,
                                locationList.toTypedArray(),
                                interval,
                                prefs,
                                configPrefs
                            )
                            // The upload runs on mainHandler's thread, and this loop continues to
                            // its sleep without waiting for it.
                            LocationSdkHelper.mainHandler.post(task)
                        } else {
                            LocationSdkHelper.hasLocationState.value = false

                            // 更新发送状态
                            val driverPrefs = context.getSharedPreferences("driver", Context.MODE_PRIVATE)
                            driverPrefs.edit().putString("is_send", "0").apply()
                        }

                        // 使用配置的间隔时间
                        val sleepTime = if (interval.element > 0) {
                            interval.element
                        } else {
                            600_000L // 默认10分钟
                        }
                        Thread.sleep(sleepTime)

                    } catch (e: InterruptedException) {
                        // 线程被中断后继续循环
                        LogUtils.e("自动捕获异常", e)
                        // An interrupt ends the cycle without the 10 second back-off used for
                        // other exceptions, so the next cycle starts at once.
                        LogUtils.d("send线程休眠被中断，继续执行")
                    } catch (e: Exception) {
                        // 捕获所有异常，避免线程崩溃
                        LogUtils.e("自动捕获异常", e)
                        BuglyManager.reportException(e)
                        LogUtils.d("send线程异常: ${e.message}")
                        // 异常后短暂休眠，避免频繁重试
                        try {
                            // The back-off limits a repeatedly failing loop to about six attempts
                            // per minute.
                            Thread.sleep(10_000L)
                        } catch (e1: InterruptedException) {
                            LogUtils.d("send线程在异常休眠中被中断")
                        }
                    }
                }
            }
            3 -> {
                LocationSdkHelper.authorize(context, true, null, 0)
            }
            4 -> {
                // 结束页面并杀死进程
                if (context is Activity) {
                    context.finish()
                }
                // The process is killed even when the context is not an Activity; in that case
                // nothing is finished first.
                Process.killProcess(Process.myPid())
            }
        }
    }
}
