/*
 * Holds the query parameters for fetching waybills page by page. Gson writes the fields under the
 * listed names; the filters default to null, the page to 0 and the limit to 10.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomWayBillListDto(

    @SerializedName("carNum")
    val carNum: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    /**
     * 	运单号集合
     */
    @SerializedName("waybillNumList")
    val waybillNumList: List<String>? = null,
    @SerializedName("page")
    val page: Long = 0, // 页码 第几页

    @SerializedName("limit")
    val limit: Long = 10, // 请求运单数量 每页限制数量
) : Serializable
