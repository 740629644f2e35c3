/*
 * Runs an endless background loop that decides, from two SharedPreferences entries, whether to
 * post a PostAuthTask to LocationSdkHelper.mainHandler and how long to sleep before checking
 * again. The preferences are re-read on every pass, so a value written between passes is seen on
 * the next check. Exceptions do not end the loop: an interrupt resumes it at once, and any other
 * exception is reported, then retried after 5 s.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils

/**
 * Mode 0 runs the endless background auth self-check loop (the only mode constructed).
 */
class AuthCheckTask : Runnable {
    @JvmField val mode: Int
    @JvmField val context: Context

    /** The SharedPreferences in mode 0. */
    @JvmField val payload: Any
    @JvmField val callback: AuthCallback?
    @JvmField val attempt: Int

    override fun run() {
        when (mode) {
            0 -> {
                val preferences = payload as SharedPreferences
                while (true) {
                    try {
                        while (true) {
                            val firstRun = preferences.getBoolean("auth_first_run", false)
                            val authTime = preferences.getLong("auth_time", 0L)
                            // A post happens when the first-run flag is set or the stored auth
                            // time is 6,000,000 ms (100 minutes) or more in the past. An auth_time
                            // of 0 makes the elapsed time the whole current epoch millis, so it
                            // posts as well.
                            if (!firstRun && System.currentTimeMillis() - authTime < 6000000L) {
                                LogUtils.d("\u81ea\u68c0\u4e86\u4e00\u6b21\uff0c\u672a\u66f4\u65b0auth")
                            } else {
                                LocationSdkHelper.mainHandler.post(PostAuthTask(context, callback, attempt, 0))
                            }
                            LogUtils.d("auth_first_run=$firstRun")
                            // The sleep depends on the state just read. First run waits 300,000 ms
                            // (5 minutes), any stored auth time waits 100 minutes, and no time yet
                            // rechecks every 5 s. For example, with firstRun false and authTime 10
                            // minutes ago, the loop only logs, then sleeps 100 minutes.
                            if (firstRun) {
                                Thread.sleep(300000L)
                                continue
                            }
                            if (authTime > 0L) {
                                Thread.sleep(6000000L)
                                continue
                            }
                            Thread.sleep(5000L)
                        }
                    } catch (e: InterruptedException) {
                        LogUtils.e("\u81ea\u52a8\u6355\u83b7\u5f02\u5e38", e)
                        LogUtils.d("auth\u7ebf\u7a0b\u4f11\u7720\u88ab\u4e2d\u65ad\uff0c\u7ee7\u7eed\u6267\u884c")
                    } catch (e: Exception) {
                        LogUtils.e("\u81ea\u52a8\u6355\u83b7\u5f02\u5e38", e)
                        BuglyManager.reportException(e)
                        LogUtils.d("auth\u7ebf\u7a0b\u5f02\u5e38: " + e.message)
                        try {
                            Thread.sleep(5000L)
                        } catch (interrupted: InterruptedException) {
                            LogUtils.d("auth\u7ebf\u7a0b\u5728\u5f02\u5e38\u91cd\u8bd5\u4f11\u7720\u4e2d\u88ab\u4e2d\u65ad")
                        }
                    }
                }
            }
        }
    }

    constructor(preferences: SharedPreferences, context: Context, callback: AuthCallback?, attempt: Int) {
        mode = 0
        payload = preferences
        this.context = context
        this.callback = callback
        this.attempt = attempt
    }
}
