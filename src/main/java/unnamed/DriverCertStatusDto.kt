/*
 * Holds a driver's two certification status codes as Gson maps them and turns each code into a
 * Chinese display label. Both text methods first ask DictionaryLookup for a label under the "RZZT"
 * key and use it when it is non-empty. Otherwise they fall back to a fixed mapping for codes
 * 100001 to 100004, and any other code or null gets the first label.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DriverCertStatusDto : Serializable {
    @SerializedName("authStatus")
    val authStatus: Int? = null

    @SerializedName("authCarStatus")
    val authCarStatus: Int? = null

    fun getAuthStatusText(): String {
        val text = DictionaryLookup.lookupLabel("RZZT", authStatus)
        if (text.length > 0) {
            return text
        }
        return if (authStatus == 100001) "待认证"
        else if (authStatus == 100002) "审核中"
        else if (authStatus == 100003) "审核通过"
        else if (authStatus == 100004) "审核不通过"
        else "待认证"
    }

    /**
     * This reuses the same dictionary labels but renames two of them. For example, 待认证 (pending)
     * becomes 未绑定 (unbound), 审核通过 (approved) becomes 已绑定 (bound), and a null code with no
     * dictionary label also gives 未绑定.
     */
    fun getAuthCarStatusText(): String {
        val from = DictionaryLookup.lookupLabel("RZZT", authCarStatus)
        if (from.length > 0) {
            if (from == "待认证") {
                return "未绑定"
            }
            if (from == "审核通过") {
                return "已绑定"
            }
            return from
        }
        return if (authCarStatus == 100001) "未绑定"
        else if (authCarStatus == 100002) "审核中"
        else if (authCarStatus == 100003) "已绑定"
        else if (authCarStatus == 100004) "审核不通过"
        else "未绑定"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverCertStatusDto) return false

        if (authStatus != other.authStatus) return false
        if (authCarStatus != other.authCarStatus) return false

        return true
    }

    /**
     * A null field hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = authStatus.hashCode()
        result = 31 * result + authCarStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "DriverCertStatusDto(" +
                "authStatus=" + authStatus + ", " +
                "authCarStatus=" + authCarStatus + ")"
    }

}
