/*
 * Decides where a signed-in user lands, working from stored data and the H5 page. If the default
 * preferences already hold a "user" entry, config reads it and syncs the token into App.tokenKey
 * and a "driver_backup" store. It then routes by roleId: "6" opens the balance H5 page, "4" starts
 * the location uploader and goes to the driver home, "3" goes to the company home, and anything
 * else wipes storage and relaunches. Without that entry, the local H5 index is loaded instead, and
 * its "write" then "navigate" callbacks run the same sync-and-route path. Lifecycle guards are
 * checked before posting to the UI thread and again inside each posted navigation.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import com.quadavel.driver.bridge.JWrite
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.utils.LogUtils
import unnamed.AppHelper
import unnamed.ErrorLogger
import unnamed.H5FileUtils
import unnamed.LocationSdkHelper
import unnamed.LocationUploadTask
import unnamed.PreferenceUtils
import unnamed.StringJoiner
import unnamed.ToastUtils

class UserInFragment : BaseWebViewFragment() {

    /**
     * The "back" callback is registered on both paths; "write" and "navigate" are registered only
     * when no stored user exists.
     */
    override fun config() {
        super.config()
        registCallBack("back") { onBackCallback(this, it) }
        // Only the key's presence is checked, so an empty or unparsable value still takes the
        // routing path; with no usable data, roleId comes back null and the app is wiped.
        val userRaw = PreferenceUtils.getDefaultPreferences().contains("user")
        if (userRaw) {
            val roleId = parseAndSyncUserToken()
            val navController = NavHostFragment.findNavController(this)
            handleRoleNavigation(roleId, navController)
            // isLeave is set straight away, before the posted navigation has run.
            this.isLeave = true
        } else {
            // The local H5 page is assigned only when there is no stored user to route.
            this.url = "file:///android_asset/h5/index.html"
            registCallBack("write") { saveUserWrite(it) }
            registCallBack("navigate") { onConfigNavigate(this, it) }
        }
    }

    /**
     * Resolves roleId from the default store, or from "driver_backup" when the default map is null
     * or empty. When a token is present, it mirrors the map into whichever store lacked it. If
     * neither store holds a token, roleId from the first parse is still returned, but App.tokenKey
     * is left untouched.
     */
    private fun parseAndSyncUserToken(): String? {
        var userMap = PreferenceUtils.loadUserMap() as? Map<String, Any?>
        var rawRole = userMap?.get("roleId")
        // Gson reads JSON numbers in maps as Double, so 4.0 becomes 4L and then "4"; without this,
        // "4.0" would match no branch and trigger the wipe.
        val parsedRoleId: String? = (rawRole as? Number)?.let { it.toLong().toString() } ?: rawRole?.toString()
        val rawToken = userMap?.get("token")
        var roleId = parsedRoleId
        if ((rawToken != null) && (rawToken.toString().length > 0)) {
            App.tokenKey = rawToken as String
            val backupJson = Gson().toJson(userMap)
            // Keeps a copy in "driver_backup" so the fallback below can restore the user if the
            // default store is later emptied.
            PreferenceUtils.putPreferenceValue(AppHelper.appContext, "driver_backup", "user", backupJson)
        }
        // Fall back to the backup copy when the default store has no user
        if (userMap == null || userMap.isEmpty()) {
            userMap = PreferenceUtils.loadJson(AppHelper.appContext, "driver_backup", "user", Map::class.java) as? Map<String, Any?>
        }
        // This runs whichever store the map came from: a default-store map is rewritten to the
        // default store unchanged, and a backup map is restored into it.
        val tokenFallback = userMap?.get("token")
        if (tokenFallback != null && tokenFallback.toString().length > 0) {
            App.tokenKey = tokenFallback.toString()
            val roleFallback = userMap?.get("roleId")
            // Same normalisation as above, so a backup role of 3.0 also yields "3".
            roleId = (roleFallback as? Number)?.let { it.toLong().toString() } ?: roleFallback?.toString()
            val preferenceJson = Gson().toJson(userMap)
            PreferenceUtils.putDefaultPreferenceValue(preferenceJson, "user")
        }
        ErrorLogger.logError("parseAndSyncUserToken ruleId=", roleId)
        return roleId
    }

    /**
     * A null roleId falls into the else branch, which wipes both stores and restarts.
     */
    private fun handleRoleNavigation(roleId: String?, navController: NavController) {
        val activity = currentActivity
        when (roleId) {
            "6" -> {
                if (this.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed && !this.parentFragmentManager.isStateSaved && !this.parentFragmentManager.isDestroyed()) {
                    // runOnUiThread executes immediately when already on the main thread, and
                    // otherwise queues the work; the target method rechecks the guard because
                    // state may change before it runs.
                    activity.runOnUiThread { openBalancePage(this, activity) }
                }
            }
            "4" -> {
                // is_send is reset to "0" and location work starts even if the guard below fails
                // and no navigation happens.
                LogUtils.e("roleId == 4, is_send 0")
                PreferenceUtils.putDefaultPreferenceValue("0", "is_send")
                runLocationOpenApi()
                if (this.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed && !this.parentFragmentManager.isStateSaved && !this.parentFragmentManager.isDestroyed()) {
                    activity.runOnUiThread { navigateToDriverHome(this, activity, navController) }
                }
            }
            "3" -> {
                if (this.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed && !this.parentFragmentManager.isStateSaved && !this.parentFragmentManager.isDestroyed()) {
                    activity.runOnUiThread { navigateToCompanyHome(this, activity, navController) }
                }
            }
            else -> {
                // Unknown role: clear stored user data and restart the app
                PreferenceUtils.clearAllData()
                PreferenceUtils.clearPreferences(AppHelper.appContext, "driver_backup")
                val context = AppHelper.currentFragmentActivity
                // The package's launch intent is used for the restart; CLEAR_TOP drops activities
                // above it in the task.
                val intent = context?.let { ctx -> ctx.packageManager?.getLaunchIntentForPackage(ctx.packageName ?: "") }
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context?.startActivity(intent)
                // Killing the process right after startActivity leaves no in-memory state, such as
                // App.tokenKey, from the wiped session.
                Process.killProcess(Process.myPid())
            }
        }
    }

    /**
     * Seeds the "LocationOpenApiData" preferences, calls LocationSdkHelper.authorize, and starts
     * at most one LocationUploadTask thread, shared through LocationSdkHelper.workerThread.
     */
    private fun runLocationOpenApi() {
        val activity = currentActivity
        val prefs = activity.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean("auth_first_run", true)
            putBoolean("send_first_run", true)
            // The interval is in milliseconds: 600000 ms is 10 minutes.
            putLong("send_interval", 600000L)
        }
        LocationSdkHelper.authorize(activity, false, null, 0)
        if (!LocationSdkHelper.isSdkDisabled(activity) && activity != null) {
            val appContext = activity.applicationContext
            val thread = LocationSdkHelper.workerThread
            // A new thread is started only when none exists or the previous one has ended, so
            // repeated navigation does not stack uploaders.
            if (thread == null || !thread.isAlive()) {
                val task = LocationUploadTask(appContext, 2)
                val newThread = Thread(task)
                LocationSdkHelper.workerThread = newThread
                newThread.start()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyBottomInset(v, insets) }
    }

    companion object {

        @JvmStatic
        fun onBackCallback(fragment: UserInFragment, str: String): String {
            val activity = fragment.currentActivity
            activity.finish()
            val response = Response2Js(true, emptyMap())
            return response.toJson()
        }

        @JvmStatic
        fun saveUserWrite(str: String): String {
            val jWrite = Gson().fromJson(str, JWrite::class.java)
            if (jWrite.key == "user") {
                val value = jWrite.value
                val json = Gson().toJson(value)
                PreferenceUtils.putDefaultPreferenceValue(json, "user")
                PreferenceUtils.putPreferenceValue(AppHelper.appContext, "driver_backup", "user", json)
                LogUtils.e("Gson --is_send----0")
                PreferenceUtils.putDefaultPreferenceValue("0", "is_send")
            }
            val response = Response2Js(true, LinkedHashMap<String, String>())
            return response.toJson()
        }

        @JvmStatic
        fun onConfigNavigate(fragment: UserInFragment, str: String): String {
            val roleId = fragment.parseAndSyncUserToken()
            val navController = NavHostFragment.findNavController(fragment)
            fragment.handleRoleNavigation(roleId, navController)
            val response = Response2Js(true, emptyMap())
            return response.toJson()
        }

        @JvmStatic
        fun openBalancePage(fragment: UserInFragment, activity: MainActivity) {
            // The same guard as in handleRoleNavigation, checked again on the UI thread.
            if (fragment.isAdded && !activity.isFinishing && !activity.isDestroyed && !fragment.parentFragmentManager.isStateSaved && !fragment.parentFragmentManager.isDestroyed()) {
                try {
                    val url = H5FileUtils.buildH5Url(activity, "account/balance")
                    if (url != null) {
                        // commitAllowingStateLoss is used even though isStateSaved was just
                        // checked.
                        fragment.parentFragmentManager.beginTransaction()
                            .replace(R.id.nav_host_fragment, CommonWebViewFragment.newInstance(url))
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                        return
                    }
                    // Reached only when buildH5Url returned null.
                    ToastUtils.showToast("H5\u8d44\u6e90\u672a\u52a0\u8f7d")
                } catch (e: Exception) {
                    StringJoiner.logWarning("UserInFragment: \u8df3\u8f6c\u8f66\u4e3b\u4e3b\u9875\u5931\u8d25: ", e.message)
                    ToastUtils.showErrorToast("\u8df3\u8f6c\u5931\u8d25: " + e.javaClass.simpleName + " - " + e.message)
                }
                return
            }
            LogUtils.w("UserInFragment: \u754c\u9762\u72b6\u6001\u5df2\u4fdd\u5b58\uff0c\u8df3\u8fc7\u8df3\u8f6c\u8f66\u4e3b\u4e3b\u9875")
        }

        @JvmStatic
        fun navigateToDriverHome(fragment: UserInFragment, activity: MainActivity, navController: NavController) {
            if (fragment.isAdded && !activity.isFinishing && !activity.isDestroyed && !fragment.parentFragmentManager.isStateSaved && !fragment.parentFragmentManager.isDestroyed()) {
                try {
                    // NavController.navigate throws when the current destination has no such
                    // action, for example after already leaving this screen; that case lands in
                    // the catch.
                    navController.navigate(R.id.action_userInFragment_to_driverHomePageFragment)
                } catch (e: Exception) {
                    StringJoiner.logWarning("UserInFragment: \u8df3\u8f6c\u53f8\u673a\u4e3b\u9875\u5931\u8d25: ", e.message)
                }
                return
            }
            LogUtils.w("UserInFragment: \u754c\u9762\u72b6\u6001\u5df2\u4fdd\u5b58\uff0c\u8df3\u8fc7\u8df3\u8f6c\u53f8\u673a\u4e3b\u9875")
        }

        @JvmStatic
        fun navigateToCompanyHome(fragment: UserInFragment, activity: MainActivity, navController: NavController) {
            if (fragment.isAdded && !activity.isFinishing && !activity.isDestroyed && !fragment.parentFragmentManager.isStateSaved && !fragment.parentFragmentManager.isDestroyed()) {
                try {
                    navController.navigate(R.id.action_userInFragment_to_companyHomePageFragment)
                } catch (e: Exception) {
                    StringJoiner.logWarning("UserInFragment: \u8df3\u8f6c\u8fd0\u8f93\u516c\u53f8\u4e3b\u9875\u5931\u8d25: ", e.message)
                }
                return
            }
            LogUtils.w("UserInFragment: \u754c\u9762\u72b6\u6001\u5df2\u4fdd\u5b58\uff0c\u8df3\u8fc7\u8df3\u8f6c\u8fd0\u8f93\u516c\u53f8\u4e3b\u9875")
        }

        @JvmStatic
        fun applyBottomInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = view.layoutParams
            val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = sysInsets.bottom
                view.layoutParams = marginLayoutParams
            }
            return insets
        }
    }
}
