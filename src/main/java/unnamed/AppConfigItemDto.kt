package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * App 配置项
 */
data class AppConfigItemDto(
    @SerializedName("ccode") val ccode: String? = null,
    @SerializedName("cvalue") val cvalue: String? = null,
    @SerializedName("remark") val remark: String? = null
) : Serializable
