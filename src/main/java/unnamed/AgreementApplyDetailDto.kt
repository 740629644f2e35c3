/*
 * A Gson-mapped, serializable record of an agreement application; only the agreement URL can be
 * read from outside.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Description: 用户协议申请信息
 */
data class AgreementApplyDetailDto(
    @SerializedName("verifyId")
    private val verifyId: String? = null,
    @SerializedName("agreementUrl")
    private val agreementUrl: String? = null,
    @SerializedName("userId")
    private val userId: Long = 0L

) : Serializable {
    /**
     * Null when no agreementUrl was supplied.
     */
    fun getAgreementUrl(): String? {
        return agreementUrl
    }

}
