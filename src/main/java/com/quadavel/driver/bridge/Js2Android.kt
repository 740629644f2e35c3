/*
 * Receives JSON requests from the web page and returns a handler's string result, or null. invoke
 * checks the action: "h5VersionCallback" saves the given version in preferences, and any other
 * action goes to handleStandardRequest. That method parses the text into J2AData with Gson and
 * looks up a handler in the constructor map by action, passing it the params string. A read whose
 * key is "baseURL" goes to the READ_BASEURL handler instead.
 */
package com.quadavel.driver.bridge

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.quadavel.driver.utils.H5VersionManager
import com.quadavel.driver.utils.LogUtils
import org.json.JSONObject
import unnamed.PreferenceUtils

/**
 *
 * @property map Map<String, (String) -> String?>
 */
class Js2Android(val map: Map<String, (String) -> String?>) {
    /**
     * Map keys used for lookup; of these, only READ and READ_BASEURL are used here.
     */
    companion object {
        const val PHONE = "onExternalPhone"
        const val WRITE = "write"
        const val READ = "read"
        const val READ_BASEURL = "read_baseurl"
        const val BACK = "back"
        const val SHOW_PDF = "showPdf"
        const val NAVIGATE = "navigate"
    }

    private val gson = Gson()

    /**
     * Js2Android: 处理 H5 版本回调
     * @param jsonObject JSON 对象
     * @return 响应字符串
     */
    private fun handleH5VersionCallback(jsonObject: JSONObject): String {
        // optString gives an empty string when the key is missing, so that case goes to the else
        // branch.
        val h5PkgVersion = jsonObject.optString("h5PkgVersion")
        LogUtils.d("收到H5版本回调, h5PkgVersion: $h5PkgVersion")

        if (h5PkgVersion.isNotBlank()) {
            H5VersionManager.H5VersionInfo(h5PkgVersion, 0, "", "").let { response ->
                // 直接保存版本号（无论是否在等待中）
                LogUtils.d("=== 收到H5版本号通知 ===")
                LogUtils.d("版本号: ${response.version}")
                if (response.version.isNotBlank()) {
                    val version = response.version
                    if (version.isBlank()) {
                        LogUtils.w("版本号为空，不保存")
                    } else {
                        // Saved under "h5_pkg_version" whether or not anything waits for it.
                        PreferenceUtils.putDefaultPreferenceValue(version, "h5_pkg_version")
                        LogUtils.d("H5版本号已保存: $version")
                    }
                }
                LogUtils.w("没有等待中的版本回调，但版本号已保存")
            }
        } else {
            LogUtils.w("h5PkgVersion 为空")
        }
        // Success is returned even when nothing was saved, so the page cannot tell a blank version
        // apart.
        return """{"success":true}"""
    }

    /**
     * Js2Android: 处理标准格式请求
     * @param j2ADataJson J2AData JSON 字符串
     * @param jsonObject JSON 对象
     * @param action 动作名称
     * @return 响应字符串，如果未找到处理函数则返回 null
     */
    private fun handleStandardRequest(
        j2ADataJson: String,
        jsonObject: JSONObject,
        action: String
    ): String? {
        // 检查是否是标准格式（包含 params 字段）
        if (!jsonObject.has("params")) {
            // Without params, no handler is looked up at all.
            LogUtils.w("非标准格式且未找到对应处理函数: $action")
            return null
        }

        // 标准格式：包含 params 字段
        val j2AData = gson.fromJson(j2ADataJson, J2AData::class.java)
        LogUtils.d("标准格式 - action: ${j2AData.action}, params: ${j2AData.params}")

        // 尝试查找处理函数
        if (j2AData.action == READ) {
            try {
                val key = gson.fromJson(j2AData.params, JRead::class.java)
                // A null key compares false, so it falls through to the plain lookup.
                if (key?.key.equals("baseURL")) {
                    // When READ_BASEURL has no handler, this returns null without trying the READ
                    // handler.
                    val handler = map[READ_BASEURL] ?: return null
                    return handler.invoke(j2AData.params)
                }
            } catch (e: Exception) {
                LogUtils.w("Js2Android: 解析 JRead 失败，继续尝试其他处理: ${e.message}")
            }
        }

        val handler = map[j2AData.action]
        return if (handler != null) {
            LogUtils.d("找到回调处理函数: ${j2AData.action}")
            handler.invoke(j2AData.params)
        } else {
            LogUtils.w("未找到 action 对应的处理函数: ${j2AData.action}")
            null
        }
    }

    /**
     * Android calls this off the main thread, so the mapped handlers run there too.
     */
    @JavascriptInterface
    fun invoke(j2ADataJson: String): String? {
        LogUtils.d("=== invoke 收到调用 ===")
        LogUtils.d("原始参数: $j2ADataJson")
        if (j2ADataJson.isBlank()) {
            LogUtils.w("参数为空")
            return null
        }
        return try {
            // 首先检查是否是 H5 版本回调（直接包含 h5PkgVersion）
            val jsonObject = JSONObject(j2ADataJson)
            val action = jsonObject.optString("action")
            LogUtils.d("解析到 action: $action")

            when (action) {
                "h5VersionCallback" -> {
                    handleH5VersionCallback(jsonObject)
                }
                else -> {
                    handleStandardRequest(j2ADataJson, jsonObject, action)
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by a handler, turns into null.
            LogUtils.w("Js2Android: 处理请求失败: ${e.message}, 原始参数: $j2ADataJson")
            null
        }
    }
}
