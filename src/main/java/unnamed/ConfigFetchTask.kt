/*
 * Fetches the app configuration and, on success, stores the returned map in ConfigStore, caches it
 * as JSON in default preferences and records the fetch time. When a context is present, it then
 * checks two H5 update keys in the stored map and logs the outcome. A NetworkError result is only
 * logged, and any other result type does nothing.
 */
package unnamed

import android.content.Context

internal class ConfigFetchTask(private val context: Context?) {
    suspend fun run() {
        val result = WaybillRepository.request { getAppConfig() }
        if (result is NetworkSuccess) {
            val configMap = result.data as Map<String, AppConfigItemDto>
            ConfigStore.configs = configMap
            try {
                // The map is read back from ConfigStore rather than reused from configMap. A
                // failure while serializing or saving is caught here, so the timestamp below is
                // still written.
                val cached = ConfigStore.configs
                if (cached != null) {
                    PreferenceUtils.putDefaultPreferenceValue(ConfigStore.gson.toJson(cached), "configData")
                }
            } catch (e: Exception) {
                logError("保存配置缓存失败: ", e.message)
            }
            // The time is stored in whole seconds, so 1700000000123 ms becomes 1700000000.
            val now = System.currentTimeMillis() / 1000
            PreferenceUtils.putDefaultPreferenceValue(now, "configLastFetchTime")
            com.quadavel.driver.utils.LogUtils.d("配置数据获取成功，共${configMap.size}个配置项")
            val ctx = context
            if (ctx != null) {
                val version = ConfigStore.get("APP_DRIVER_H5_LATEST_VERSION")
                val url = ConfigStore.get("APP_DRIVER_H5_DOWN_URL")

                // The branches are checked in order and only the first match is logged, so if both
                // keys are blank, only the version message appears.
                when {
                    version.isNullOrBlank() -> {
                        com.quadavel.driver.utils.LogUtils.d("H5 更新：配置项 APP_DRIVER_H5_LATEST_VERSION 不存在或为空，跳过更新检查")
                    }
                    url.isNullOrBlank() -> {
                        com.quadavel.driver.utils.LogUtils.d("H5 更新：配置项 APP_DRIVER_H5_DOWN_URL 不存在或为空，跳过更新检查")
                    }
                    else -> {
                        com.quadavel.driver.utils.LogUtils.d("H5 更新：配置项完整，触发更新检查")
                        com.quadavel.driver.utils.LogUtils.d("  - 版本号: $version")
                        com.quadavel.driver.utils.LogUtils.d("  - 下载地址: $url")
                    }
                }
            }
        } else if (result is NetworkError) {
            logError("获取配置数据异常: ", result.message)
        }
    }
}
