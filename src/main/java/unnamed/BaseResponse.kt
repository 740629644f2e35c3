/*
 * Wraps a server reply carrying a payload in data, with accessors that accept either message field
 * and several success signals.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") private val message: String = "",
    @SerializedName("msg") private val msg: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("success") private val success: Boolean = false,
    @SerializedName("res") val res: Int = 0,
    @SerializedName("timestamp") private val timestamp: Long = 0
) {
    // ✅ 兼容两个字段
    fun getMessage(): String = msg ?: message
    /**
     * Because code defaults to 0, a reply without a code field counts as success.
     */
    fun isSuccess() = success || code == 200 || code == 0
}
