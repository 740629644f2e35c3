/*
 * Gson-mapped response envelope holding a message, an integer code defaulting to 0, an agreement
 * detail payload and a trade number.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgreementApplyWrapperDto(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: AgreementApplyDetailDto? = null,
    @SerializedName("tradeNo") val tradeNo: String? = null
) : Serializable
