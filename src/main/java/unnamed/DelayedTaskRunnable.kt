/*
 * A single Runnable whose kind code picks what happens to an untyped target when it runs. The
 * actions are stopping a CoreService, running a DataSyncService sync that reschedules itself,
 * stopping a HideForegroundService together with its foreground notification, calling play on a
 * keep-alive listener's service, or running a LoadingTask. The target must have the type its kind
 * casts to, or run throws ClassCastException.
 */
package unnamed

import com.daemon.CoreService
import com.fanjun.keeplive.service.HideForegroundService
import com.quadavel.driver.services.DataSyncService
import com.quadavel.driver.utils.LogUtils

class DelayedTaskRunnable(
    private val target: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CoreService).stopSelf()
            1 -> {
                LogUtils.d("执行定时数据同步...")

                val service = target as DataSyncService
                service.syncData()

                val interval = DataSyncService.cacheExpireTime
                LogUtils.d("下次同步间隔: ${interval / 1000}秒")

                // Reposts this same runnable on the service's handler, so the sync repeats every
                // cacheExpireTime milliseconds until the runnable is removed. For example, an
                // interval of 300000 logs 300 seconds.
                service.handler.postDelayed(this, interval)
            }
            3 -> {
                val service = target as HideForegroundService
                // Passing true also removes the foreground notification before the service stops
                // itself.
                service.stopForeground(true)
                service.stopSelf()
            }
            4 -> (target as KeepLiveCompletionListener).service.play()
            else -> {
                // Any kind other than 0, 1, 3 or 4, including 2, ends up here and treats the
                // target as a LoadingTask.
                val task = target as LoadingTask
                task.listener.onStart(task.request)
                try {
                    task.execute()
                } catch (t: Throwable) {
                    val error = ErrorResult4.create(task.source, null, t)
                    task.listener.onError(error)
                    // On failure the listener gets onError and finish is skipped. finish runs only
                    // after execute returns normally.
                    return
                }
                task.finish()
            }
        }
    }
}
