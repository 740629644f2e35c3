/*
 * Keeps the logged-in user's data in two places: the default preferences and a separate
 * "driver_backup" file, both under the key "user". saveUser writes the main copy first, then the
 * backup. loadUser reads them in the same order. The push agent and token are plain mutable
 * globals that this object never sets itself.
 */
package unnamed

import android.content.Context

import com.umeng.message.PushAgent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import com.quadavel.driver.App
import com.quadavel.driver.utils.LogUtils

import java.io.File


object UserSessionStore {

    @JvmField
    var pushAgent: PushAgent? = null

    @JvmField
    var pushToken: String? = null

    @JvmStatic
    fun createEmptyUserState(): CompletableJob = SupervisorJob(null)

    @JvmStatic
    fun loadUser(): Map<String, Any>? {
        try {
            // 1. 首先尝试从主SP读取
            val mainKey = "user"
            // The contains check skips parsing when the key was never written.
            if (PreferenceUtils.getDefaultPreferences().contains(mainKey)) {
                @Suppress("UNCHECKED_CAST")
                val saved = PreferenceUtils.loadUserMap() as? Map<String, Any>
                // A non-map value or an empty map counts as missing, so the backup is tried next.
                if (saved != null && saved.isNotEmpty()) {
                    return saved // 主SP数据有效，直接返回
                }
            }

            // 2. 主SP无有效数据，尝试从备份恢复
            val backupFileName = "driver_backup"
            val backupKey = "user"
            val backupPrefs = AppHelper.appContext.getSharedPreferences(backupFileName, Context.MODE_PRIVATE)
            if (backupPrefs.contains(backupKey)) {
                // The backup JSON is parsed as a raw Map and then cast; a value of another shape
                // becomes null and is ignored.
                val backupSaved = PreferenceUtils.loadJson(
                    AppHelper.appContext,
                    backupFileName,
                    backupKey,
                    Map::class.java
                )?.let { result ->
                    @Suppress("UNCHECKED_CAST")
                    result as? Map<String, Any>
                }

                if (backupSaved != null && backupSaved.isNotEmpty()) {
                    return backupSaved // 使用备份数据
                }
            }

            return null // 无数据可用
        } catch (e: Exception) {
            // Any read or parse error gives null, the same result as having no saved user.
            LogHelper.logFailure("读取用户数据失败: ", e.message, null, 2, null)
            return null
        }
    }

    @JvmStatic
    fun saveUser(json: String, token: String) {
        try {
            // 更新全局变量
            App.tokenKey = token

            // 1. 写入主SP
            val mainKey = "user"
            // If this write throws, the backup write below is skipped and only the log line is
            // written.
            PreferenceUtils.putDefaultPreferenceValue(json, mainKey)
            LogUtils.d("用户数据已写入主 SP")

            // 2. 写入备份SP
            val backupFileName = "driver_backup"
            val backupKey = "user"
            PreferenceUtils.putPreferenceValue(AppHelper.appContext, backupFileName, backupKey, json)
            LogUtils.d("用户数据已写入备份 SP")

        } catch (e: Exception) {
            LogHelper.logFailure("保存用户数据失败: ", e.message, null, 2, null)
        }
    }

    @JvmStatic
    fun writeTextFile(fileName: String, content: String, dirPath: String?) {
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dirPath, fileName)
        // Write failures are swallowed; the true/false result is thrown away, so callers cannot
        // tell whether the file was written.
        runCatching {
            file.writeText(content)
            true
        }.getOrDefault(false)
    }
}
