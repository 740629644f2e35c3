/*
 * Runs one suspending Retrofit call and turns every outcome into an ApiResult: token expiry,
 * business failure, missing data, HTTP error or thrown exception. Thrown exceptions are sorted by
 * walking their cause chain for signs of a dropped or timed-out connection. That check decides the
 * log level and whether the message says the connection was interrupted. A duplicate request
 * rejected with TaggedIOException becomes Ignored. Cancellation is the one failure passed back up,
 * so an enclosing scope still stops normally.
 */
package unnamed

import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.Dispatchers

// 网络请求辅助方法
suspend fun <T : Any> requestApi(
    api: suspend () -> retrofit2.Response<BaseResponse<T>>
): ApiResult<T> {
    // Every Exception ends as an ApiResult. Only CancellationException, or a Throwable that is not
    // an Exception, leaves this function.
    return try {
        // Both the request and the conversion of the body happen inside api, so a broken body
        // stream fails here and lands in the catch below.
        val response = api()
        // isSuccessful only means an HTTP 2xx status; the body's res and its success check then
        // decide the result.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // Code 700 is checked before isSuccess, so an expired token always gives an Error
                // even if the body also counts as successful. The handler runs on the main thread.
                if (body.res == 700) {
                    LogUtils.w("检测到 token 过期 (res=700)")
                    // The Error is returned only after the expiry handling has finished on the
                    // main thread.
                    kotlinx.coroutines.withContext(Dispatchers.Main) {
                        handleTokenExpired()
                    }
                    ApiResult.Error(700, body.getMessage())
                } else if (body.isSuccess()) {
                    val data = body.data
                    // A successful body whose data is null gives Empty, not Success.
                    if (data != null) ApiResult.Success(data) else ApiResult.Empty
                } else {
                    // The code comes from body.code, not res, so a failed business call reports
                    // the server's own code with its message.
                    ApiResult.Error(body.code, body.getMessage())
                }
            } else {
                // A 2xx response without a body is treated as Empty, not as an error.
                ApiResult.Empty
            }
        } else {
            // Prefers the error body text, then the HTTP status message, then a fixed text.
            val errorMsg = response.errorBody()?.string() ?: response.message() ?: "Unknown error"
            // The response status becomes the error code, e.g. a 404 whose error body reads "not
            // found" gives Error(404, "not found").
            ApiResult.Error(response.code(), errorMsg, retrofit2.HttpException(response))
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        LogUtils.d("API调用取消: ${e.message}")
        // This catch must stay above the general one: CancellationException is itself an Exception
        // and would otherwise be turned into an Error.
        throw e
    } catch (e: Exception) {
        LogUtils.d("API调用出错: ${e.message}")

        // 特别处理：如果在读取JSON时发生IO异常或解析异常，我们认为是网络传输问题
        var isJsonReadError = false
        // Starts at the thrown exception itself and then follows cause links, so a network failure
        // wrapped in another exception is still found, e.g. a RuntimeException whose cause is a
        // ConnectException later gets -3 with the interruption text.
        var checkEx: Throwable? = e
        var depth = 0
        // Checks at most 8 levels of the cause chain, which also stops a cyclic chain from looping
        // forever.
        while (checkEx != null && depth < 8) {
            val currentName = checkEx.javaClass.name
            val currentMessage = checkEx.message
            
            // 检查发生异常的调用栈是否包含 JsonReader 的读取行为
            var fromJsonReader = try {
                // A frame from a JsonReader class or a fillBuffer method shows the failure
                // happened while a response stream was being read.
                checkEx.stackTrace.any { 
                    it.className.contains("JsonReader") || it.methodName == "fillBuffer" 
                }
            } catch (ex: Exception) {
                // If the stack trace cannot be read, the frame check counts as not matched.
                false
            }

            // Matches by type and by class name, so wrapped exceptions or ones not on this
            // classpath are still recognised. Message checks ignore case.
            val isNetworkError = 
                checkEx is java.net.SocketException ||
                checkEx is java.net.UnknownHostException ||
                checkEx is java.net.SocketTimeoutException ||
                checkEx is java.util.concurrent.TimeoutException ||
                checkEx is java.net.ConnectException ||
                checkEx is javax.net.ssl.SSLException ||
                checkEx is java.net.ProtocolException ||
                checkEx is java.net.NoRouteToHostException ||
                checkEx is java.net.PortUnreachableException ||
                checkEx is java.io.EOFException ||
                currentName.contains("SocketException") ||
                currentName.contains("UnknownHostException") ||
                currentName.contains("SocketTimeoutException") ||
                currentName.contains("TimeoutException") ||
                currentName.contains("ConnectException") ||
                currentName.contains("SSLException") ||
                currentName.contains("ProtocolException") ||
                currentName.contains("NoRouteToHostException") ||
                currentName.contains("PortUnreachableException") ||
                currentName.contains("EOFException") ||
                currentName.contains("GaiException") || 
                currentName.contains("ErrnoException") ||
                currentName.contains("JsonIOException") ||
                (fromJsonReader && (checkEx is java.io.IOException || currentName.contains("IOException") || currentName.contains("JsonParseException"))) || 
                (currentMessage != null && (
                    currentMessage.contains("canceled", ignoreCase = true) ||
                    currentMessage.contains("socket closed", ignoreCase = true) ||
                    currentMessage.contains("socket is closed", ignoreCase = true) ||
                    currentMessage.contains("timed out", ignoreCase = true) ||
                    currentMessage.contains("time out", ignoreCase = true) ||
                    currentMessage.contains("timeout", ignoreCase = true) ||
                    currentMessage.contains("timedout", ignoreCase = true) ||
                    currentMessage.contains("Software caused connection abort", ignoreCase = true) ||
                    currentMessage.contains("connection abort", ignoreCase = true) ||
                    currentMessage.contains("unexpected end of stream", ignoreCase = true) ||
                    currentMessage.contains("end of stream", ignoreCase = true) ||
                    currentMessage.contains("\\n not found", ignoreCase = true) ||
                    currentMessage.contains("not found: limit=", ignoreCase = true) ||
                    currentMessage.contains("Connection reset", ignoreCase = true) ||
                    currentMessage.contains("broken pipe", ignoreCase = true) ||
                    currentMessage.contains("stream was reset", ignoreCase = true) ||
                    currentMessage.contains("ECONNABORTED", ignoreCase = true) ||
                    currentMessage.contains("ECONNREFUSED", ignoreCase = true) ||
                    currentMessage.contains("ECONNRESET", ignoreCase = true) ||
                    currentMessage.contains("ENETUNREACH", ignoreCase = true) ||
                    currentMessage.contains("EHOSTUNREACH", ignoreCase = true) ||
                    currentMessage.contains("isConnected failed", ignoreCase = true)
                ))
                
            // One match anywhere in the chain marks the whole failure as a connection
            // interruption.
            if (isNetworkError) {
                // Although named for JSON reads, this flag is set by any match above, including a
                // plain SocketException or a message containing "timeout"; it selects the warning
                // log and the interruption text. Example: an IOException with message "Canceled"
                // matches the "canceled" check and ends as Error(-3) with the interruption text.
                isJsonReadError = true
                break
            }
            
            // A null cause ends the loop normally; depth counts the levels already checked.
            checkEx = checkEx.cause
            depth++
        }

        // 如果是解析阶段由于网络中断导致的错误，改为 Warning
        if (!isJsonReadError && e !is TaggedIOException) {
            // Only failures that are neither interruptions nor rejected duplicates are logged as
            // errors with their stack trace.
            LogUtils.e("API接口异常: ${e.message ?: "Unknown"}", e)
        } else if (isJsonReadError) {
            LogUtils.w("网络连接中断或环境抖动: ${e.javaClass.simpleName} - ${e.message}")
        }

        // A rejected duplicate request gives Ignored, never an Error.
        if (e is TaggedIOException) {
            // The tag is logged in place of a message before Ignored is returned.
            LogWarningHelper.w("重复请求被拦截: ", e.tag)
            // Since this return comes before the when, a TaggedIOException never gets an error
            // code there, whatever its type.
            return ApiResult.Ignored
        }
        // UnknownHostException and SocketTimeoutException must stay above IOException, because
        // they are IOExceptions and would otherwise get -3. Example: a SocketException gives -3
        // with the interruption message.
        when (e) {
            is java.net.UnknownHostException -> ApiResult.Error(-1, "网络连接失败，请检查网络设置", e)
            is java.net.SocketTimeoutException -> ApiResult.Error(-2, "网络请求超时，请稍后重试", e)
            is java.io.IOException -> ApiResult.Error(-3, if (isJsonReadError) "网络连接被中断" else "网络异常: ${e.message}", e)
            is retrofit2.HttpException -> ApiResult.Error(e.code(), "服务器错误: ${e.message()}", e)
            else -> ApiResult.Error(if (isJsonReadError) -3 else -99, if (isJsonReadError) "网络连接被中断" else (e.message ?: "未知错误"), e)
        }
    }
}
