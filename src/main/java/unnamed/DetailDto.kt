package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 19 字段运单详情。
 */
data class DetailDto(
    @SerializedName("carNum") val carNum: String? = null,
    @SerializedName("driverName") val driverName: String? = null,
    @SerializedName("waybillNum") val waybillNum: String? = null,
    @SerializedName("loadingProvince") val loadingProvince: String? = null,
    @SerializedName("loadingCity") val loadingCity: String? = null,
    @SerializedName("loadingArea") val loadingArea: String? = null,
    @SerializedName("loadingProvinceCityArea") val loadingProvinceCityArea: String? = null,
    @SerializedName("loadingAddress") val loadingAddress: String? = null,
    @SerializedName("receiverProvince") val receiverProvince: String? = null,
    @SerializedName("receiverCity") val receiverCity: String? = null,
    @SerializedName("receiverArea") val receiverArea: String? = null,
    @SerializedName("receiverProvinceCityArea") val receiverProvinceCityArea: String? = null,
    @SerializedName("receiverAddress") val receiverAddress: String? = null,
    @SerializedName("longitudeStart") val longitudeStart: Double? = null,
    @SerializedName("latitudeStart") val latitudeStart: Double? = null,
    @SerializedName("longitudeEnd") val longitudeEnd: Double? = null,
    @SerializedName("latitudeEnd") val latitudeEnd: Double? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("flag") val flag: Int? = null
) : Serializable
