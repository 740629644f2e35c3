package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.quadavel.driver.App
import com.quadavel.driver.utils.LogUtils

/**
 * 应用辅助工具类
 */
object AppHelper {

    /**
     * 获取当前应用上下文
     */
    val appContext: Context
        get() = App.instance.applicationContext

    /**
     * 获取当前最前台的 Activity
     */
    val currentFragmentActivity: FragmentActivity?
        get() {
            // Null when no activity is tracked, its reference has been cleared, or it is not a
            // FragmentActivity.
            App.umengLifecycleCallbacks.activityRef?.get()?.let { activity ->
                return if (activity is FragmentActivity) activity else null
            }
            return null
        }

    /**
     * 加载用户 Token
     */
    @JvmStatic
    fun loadTokenKey(): String {
        // Storage is read only while the cached token is empty. A failed or empty read stores "",
        // so the next call tries again.
        if (App.tokenKey.isEmpty()) {
            App.tokenKey = try {
                val userMap = UserSessionStore.loadUser()
                val token = userMap?.get("token")?.toString() ?: ""
                if (token.isNotEmpty()) {
                    App.tokenKey = token
                    LogUtils.d("Token 从存储中恢复成功")
                }
                token
            } catch (e: Exception) {
                ComposeUtils.logError("读取 Token 失败: ", e.message, null, 2, null)
                ""
            }
        }
        return App.tokenKey
    }

    /**
     * Drops the signed-in session: the stored user and its backup, the cargo drafts and the token.
     */
    @JvmStatic
    fun clearAppData(context: Context) {
        PreferenceUtils.clearAllData()
        App.tokenKey = ""
    }

    /** The version of the H5 package in use, "" when none is stored. */
    @JvmStatic
    fun getLocalH5Version(): String = PreferenceUtils.getDefaultPreferenceValue("", "h5_pkg_version") as? String ?: ""

    @JvmStatic
    fun setLocalH5Version(version: String) {
        PreferenceUtils.putDefaultPreferenceValue(version, "h5_pkg_version")
    }

    /** "1.2.10" gives [1, 2, 10]; a part that is not a number throws NumberFormatException. */
    @JvmStatic
    fun parseVersionNumbers(version: String): List<Int> = version.trim().split(".").map { it.trim().toInt() }
}
