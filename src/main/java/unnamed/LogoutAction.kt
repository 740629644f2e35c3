/*
 * Holds a deferred action bound to an activity, with `id` choosing what `invoke` does. 0 logs out,
 * 1 and 2 open certification and car binding, and any other value opens the payee page. The logout
 * path first stops two background services if they are running. It then clears app data and
 * restarts `MainActivity` as a fresh task showing login. A failure in that last stage kills the
 * process instead.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.quadavel.driver.MainActivity
import com.quadavel.driver.services.DataSyncService
import com.quadavel.driver.services.DriverLocationUploadService
import com.quadavel.driver.ui.fragments.navigateToCarBindList
import com.quadavel.driver.ui.fragments.navigateToDriverCertification
import com.quadavel.driver.ui.fragments.navigateToPaymentPayeePage
import com.quadavel.driver.utils.LogUtils

class LogoutAction(val activity: FragmentActivity, val id: Int) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                // The flag is reset before anything else, so it is already false even if a later
                // step fails.
                AppUtils.isInitialized = false
                try {
                    // The test is on a constant non-empty string, so it is always true and the
                    // scan always runs.
                    val isWor = !TextUtils.isEmpty("com.quadavel.driver.services.DriverLocationUploadService")
                    if (isWor) {
                        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        // At most 30 running services are returned. A service outside that list is
                        // not found and so is not stopped.
                        val runningServices = activityManager.getRunningServices(30)
                        // The scan stops at the first matching class name and sends one stop
                        // request.
                        for (running in runningServices) {
                            if (running.service.className == "com.quadavel.driver.services.DriverLocationUploadService") {
                                val serviceIntent = Intent(activity, DriverLocationUploadService::class.java)
                                activity.stopService(serviceIntent)
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e("停止定位上报服务时发生异常", e)
                }
                try {
                    if (!TextUtils.isEmpty("com.quadavel.driver.services.DataSyncService")) {
                        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        val runningServices = activityManager.getRunningServices(30)
                        for (running in runningServices) {
                            if (running.service.className == "com.quadavel.driver.services.DataSyncService") {
                                activity.stopService(Intent(activity, DataSyncService::class.java))
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e("停止数据同步服务时发生异常", e)
                }
                try {
                    // App data is cleared before the login URL is built and before the restart.
                    AppUtils.clearAppData(activity)
                    val loginUrl = H5FileUtils.buildH5Url(activity, "login")
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        // `CLEAR_TASK` together with `NEW_TASK` removes the existing activities of
                        // the task, so Back cannot return to screens from the old session.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("show_login", true)
                        // `show_login` is always set, but `login_url` is added only when
                        // `buildH5Url` returns non-null.
                        if (loginUrl != null) {
                            putExtra("login_url", loginUrl)
                        }
                    }
                    activity.startActivity(intent)
                    activity.finish()
                } catch (e: Exception) {
                    LogUtils.e("自动捕获异常", e)
                    // If clearing data, building the URL or starting the activity throws, the
                    // process is ended rather than left in a half-logged-out state.
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
            }
            1 -> navigateToDriverCertification(activity)
            2 -> navigateToCarBindList(activity)
            else -> navigateToPaymentPayeePage(activity)
        }
    }
}
