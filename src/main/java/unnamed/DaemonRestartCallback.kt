/*
 * Relaunches the app from a daemon callback when the app is not running in the foreground and has
 * no active activities. The daemon calls onStart. onStart first checks the global
 * DaemonConfig.enabled switch. It then picks a context, using appContext if set or else the daemon
 * process context. Next it asks isAppInForeground and App's activeCount, and fires the package's
 * launch intent only when both say the app is idle. onStop only logs.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.daemon.Daemon
import com.quadavel.driver.App

/**
 * Daemon callback that relaunches the app when it is neither in the foreground nor has active activities.
 */
class DaemonRestartCallback : Daemon.DaemonCallback {
    /**
     * Optional context supplied from outside. When it is null, onStart falls back to the daemon
     * process context.
     */
    @JvmField
    var appContext: Context? = null

    override fun onStart() {
        try {
            if (!DaemonConfig.enabled) {
                Log.d("ZJ", "Daemon保活已禁用，跳过重启检测")
                return
            }
            var applicationContext = this.appContext
            if (applicationContext == null) {
                // Any failure while reading the daemon context yields null, and onStart then does
                // nothing, not even log.
                applicationContext = try {
                    com.daemon.process.Daemon.context
                } catch (e: Exception) {
                    null
                }
            }
            if (applicationContext != null) {
                if (!isAppInForeground(applicationContext)) {
                    // A restart needs both conditions: the process is not reported in the
                    // foreground, and the count is zero or less. If either fails, control falls
                    // through to the "running" log below.
                    if (App.umengLifecycleCallbacks.activeCount <= 0) {
                        val packageName = applicationContext.packageName
                        Log.d("ZJ", "Daemon保活检测到应用未运行，准备重启: " + packageName)
                        val launchIntentForPackage = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
                        // If the package has no launch intent, nothing is started and nothing is
                        // logged.
                        if (launchIntentForPackage != null) {
                            launchIntentForPackage.addFlags(335544320)
                            launchIntentForPackage.putExtra("daemon_restart", true)
                            applicationContext.startActivity(launchIntentForPackage)
                            Log.d("ZJ", "Daemon保活重启应用成功")
                        }
                        // Returning here skips the "running" log, even when no intent was found.
                        return
                    }
                }
                Log.d("ZJ", "应用正在运行中，跳过重启")
            }
        } catch (e: Exception) {
            Log.e("ZJ", "Daemon保活重启检测异常: " + e.message)
        }
    }

    override fun onStop() {
        Log.d("ZJ", "Daemon保活服务停止")
    }

    companion object {
        @JvmStatic
        fun isAppInForeground(context: Context): Boolean {
            try {
                val systemService = context.getSystemService("activity")
                val runningAppProcesses = (systemService as ActivityManager).runningAppProcesses
                if (runningAppProcesses != null) {
                    for (info in runningAppProcesses) {
                        // Matches only the process whose name equals the package name exactly, so
                        // a process with a suffixed name never counts. It also requires importance
                        // to equal that one fixed value.
                        if (info.processName == context.packageName && info.importance == 100) {
                            return true
                        }
                    }
                }
                return false
            } catch (e: Exception) {
                Log.e("ZJ", "检查应用前台状态异常: " + e.message)
                return false
            }
        }
    }
}
