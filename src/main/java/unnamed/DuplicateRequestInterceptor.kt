/*
 * Rejects an OkHttp request while an identical one is still in flight. Each call builds a key from
 * the method, the URL and a body fingerprint. It claims that key in a shared map, together with
 * its start time, and releases the key when the chain returns or throws. A duplicate is thrown as
 * a TaggedIOException unless the earlier claim is older than Commons.SHORT_TIMEOUT seconds; in
 * that case the new call takes over the key.
 */
package unnamed

import com.quadavel.driver.utils.LogUtils
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class DuplicateRequestInterceptor : Interceptor {

    companion object {
        // 存储正在进行的请求：Key=请求唯一标识，Value=请求发起时间
        @JvmField
        val inFlightRequests = ConcurrentHashMap<String, Long>()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        val url = request.url.toString()
        
        // 获取请求体内容计算参数哈希
        val bodyStr = request.body?.let { body ->
            val mediaType = body.contentType()?.toString() ?: ""
            val isMultipart = mediaType.contains("multipart")
            val contentLength = body.contentLength()
            // 判定策略：
            // 1. Multipart 跳过
            // 2. 超过 64KB 或长度未知的请求体不走全量哈希
            if (isMultipart || contentLength > 64 * 1024 || contentLength < 0) {
                "large_body:" + mediaType + ":" + contentLength
            } else {
                try {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    // Only small, non-multipart bodies of known length reach here. For example, a
                    // 200-byte JSON body is copied into the buffer and hashed, so two posts that
                    // differ in one field get different keys.
                    buffer.readByteString().md5().hex()
                } catch (e: Exception) {
                    LogUtils.e("计算请求体哈希异常", e)
                    "0"
                }
            }
        } ?: "empty"

        // 构建请求唯一标识
        val requestKey = "$method|$url|$bodyStr"

        val now = System.currentTimeMillis()
        // putIfAbsent returns null when this call claimed the key, and otherwise the start time of
        // the holder. Because the check and the insert happen in one call, two threads cannot both
        // pass.
        val existingTime = inFlightRequests.putIfAbsent(requestKey, now)

        // Example: if SHORT_TIMEOUT were 30, a duplicate that arrives 5000 ms after the first
        // request is rejected, while one that arrives 31000 ms after it replaces the claim.
        if (existingTime != null) {
            // 发现重复请求
            val duration = now - existingTime
            val pathPart = request.url.encodedPath
            
            // 重复请求拦截
            LogUtils.w("⚠️ 重复请求被拦截: $pathPart (已进行 ${duration}ms)")
            
            // 如果旧请求超过了超时时间，认为它已僵死，允许新请求覆盖
            // 超时时间单位为秒，转为毫秒
            if (duration > Commons.SHORT_TIMEOUT * 1000L) {
                // 僵尸请求清理：超时后移除旧锁，允许新请求执行
                LogUtils.w("⚠️ 旧请求超时(>${duration}ms)，强制释放锁: $pathPart")
                inFlightRequests.remove(requestKey)
                inFlightRequests.put(requestKey, now) // 覆盖
            } else {
                throw TaggedIOException("请求正在处理中，请勿重复提交 [$pathPart]", pathPart)
            }
        }

        try {
            return chain.proceed(request)
        } finally {
            // 请求结束（无论成功失败），清除本次Key
            inFlightRequests.remove(requestKey)
        }
    }
}
