/*
 * Acts as the bridge object that H5 pages reach as window.AndroidNativeMethod, and every call
 * returns its answer right away as a string. The simple getters return fixed strings. callNative
 * wraps a method name and params into a JSON request and passes it to invoke, which reads the
 * action and builds a reply shaped as success plus data. No state is kept between calls, and every
 * reply holds fixed literal values.
 */
package com.quadavel.driver.ui.fragments

import android.webkit.JavascriptInterface
import com.quadavel.driver.utils.LogUtils
import org.json.JSONObject

/**
 * JavaScript接口，用于与H5通信
 */
class WebViewJsInterface {
    /**
     * 直接处理H5调用，返回结果
     * @param method 方法名
     * @param params 参数
     */
    @JavascriptInterface
    fun callNative(method: String, params: String): String {
        LogUtils.d("H5调用callNative: $method, $params")
        // params is spliced in raw and unquoted, so it must already be JSON text; method getToken
        // with params {} gives {"action": "getToken", "params": {}}. A quote inside method, or
        // params that are not JSON, makes invoke's parser throw and produces the success false
        // reply.
        val j2ADataJson = """{"action": "$method", "params": $params}"""
        return invoke(j2ADataJson)
    }

    /**
     * 获取设备信息
     * 一些H5应用可能会调用这个方法
     */
    @JavascriptInterface
    fun getDevice(): String {
        LogUtils.d("H5调用getDevice()")
        return "android"
    }

    /**
     * 获取平台信息
     * 一些H5应用可能会调用这个方法
     */
    @JavascriptInterface
    fun getPlatform(): String {
        LogUtils.d("H5调用getPlatform()")
        return "android"
    }

    /**
     * 获取版本信息
     * 一些H5应用可能会调用这个方法
     */
    @JavascriptInterface
    fun getVersion(): String {
        LogUtils.d("H5调用getVersion()")
        // This is a fixed literal; nothing here reads the installed app's version.
        return "1.0.0"
    }

    /**
     * 提供一个简单的方法让H5测试接口是否可用
     */
    @JavascriptInterface
    fun ping(): String {
        LogUtils.d("H5调用ping()")
        return "pong"
    }

    /**
     * This is reached both through callNative and directly from JavaScript as
     * AndroidNativeMethod.invoke. The check script in WebViewScreenClient sends action test, which
     * falls to the else branch.
     */
    @JavascriptInterface
    operator fun invoke(j2ADataJson: String): String {
        LogUtils.d("收到H5调用: $j2ADataJson")

        try {
            val request = JSONObject(j2ADataJson)
            // A missing action becomes an empty string, which takes the else branch like any
            // unknown action.
            val action = request.optString("action", "")
            // optString returns a nested params object as its JSON text and gives "{}" when the
            // key is absent. params is only logged; no branch reads it.
            val params = request.optString("params", "{}")

            LogUtils.d("H5调用动作: $action, 参数: $params")

            // 创建返回参数
            val result = when (action) {
                "getPlatform" -> {
                    // 获取平台信息
                    JSONObject().apply {
                        put("success", true)
                        put("data", JSONObject().apply {
                            put("platform", "android")
                        })
                    }
                }

                "getUserInfo" -> {
                    // 模拟获取用户信息
                    JSONObject().apply {
                        put("success", true)
                        put("data", JSONObject().apply {
                            put("userId", "test_user")
                            put("userName", "测试用户")
                        })
                    }
                }

                "getDevice" -> {
                    // 获取设备信息
                    JSONObject().apply {
                        put("success", true)
                        put("data", JSONObject().apply {
                            put("device", "android")
                        })
                    }
                }

                "getToken" -> {
                    // 模拟获取Token
                    JSONObject().apply {
                        put("success", true)
                        put("data", JSONObject().apply {
                            put("token", "test_token_123456")
                        })
                    }
                }
                else -> {
                    // 返回成功但不执行特定操作
                    JSONObject().apply {
                        put("success", true)
                        put("data", JSONObject())
                    }
                }
            }

            val resultJson = result.toString()
            LogUtils.d("返回响应: $resultJson")
            return resultJson

        } catch (e: Exception) {
            // Any parse failure of the request text lands here. The reply still carries success,
            // error and an empty data object, so JavaScript can read every answer the same way.
            LogUtils.e("解析H5调用数据失败", e)

            return JSONObject().apply {
                put("success", false)
                put("error", "解析参数失败: ${e.message}")
                put("data", JSONObject())
            }.toString()
        }
    }
}
