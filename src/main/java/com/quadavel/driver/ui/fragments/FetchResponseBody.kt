/*
 * Runs an OkHttp call to completion, blocking the calling thread, and turns the outcome into a
 * nullable string. A successful response (status 200–299) yields its body text. Any other status,
 * or any exception from the call, yields null after a log line. Exceptions go through
 * handleFetchError, which only chooses the log level, so callers cannot tell the kinds of failure
 * apart.
 */
package com.quadavel.driver.ui.fragments

import com.quadavel.driver.utils.LogUtils

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 同步执行请求并返回响应体文本。
 *
 * 返回值：
 * - 请求成功时的响应体字符串。
 * - null：HTTP 请求失败或出现异常时返回 null。
 */
internal suspend fun fetchResponseBody(client: OkHttpClient, request: Request): String? =
    try {
        client.newCall(request)
            .execute()
            .use { response ->
                if (response.isSuccessful) {
                    response.body.string()
                } else {
                    LogUtils.w("获取认证结果请求失败，HTTP Code: ${response.code}")
                    // 返回 null 表示请求失败
                    null
                }
            }
    } catch (e: Exception) {
        handleFetchError(e)
    }

/**
 * Every exception maps to null. The type checks and case-insensitive message matches decide only
 * between a warning and an error log. For example, a message "Read Timed Out" logs as a warning.
 */
private fun handleFetchError(e: Exception): String? {
    val msg = e.message
    val isNetwork = e is IOException ||
        e is SocketException ||
        e is SocketTimeoutException ||
        e is TimeoutException ||
        e is UnknownHostException ||
        (msg != null && (
            msg.contains("socket closed", ignoreCase = true) ||
            msg.contains("timed out", ignoreCase = true) ||
            msg.contains("time out", ignoreCase = true) ||
            msg.contains("timeout", ignoreCase = true) ||
            msg.contains("timedout", ignoreCase = true) ||
            msg.contains("canceled", ignoreCase = true)
        ))
    if (isNetwork) {
        LogUtils.w("请求回调地址网络中断: ${e.message}")
        return null
    }

    LogUtils.e("请求回调地址异常", e)
    return null
}
