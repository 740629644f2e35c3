/*
 * Holds a face-authentication response read by Gson, with each field mapped from the JSON key of
 * the same name; code defaults to 0 and the other fields to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 人脸认证数据的包装结构
 */
data class FaceAuthWrapper(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: FaceAuthData? = null,
    @SerializedName("tradeNo") val tradeNo: String? = null
) : Serializable {
    /**
     * Prints the name FaceAuthWrapperDto rather than FaceAuthWrapper.
     */
    override fun toString(): String =
        "FaceAuthWrapperDto(msg=$msg, code=$code, data=$data, tradeNo=$tradeNo)"
}
