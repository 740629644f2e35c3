/*
 * Holds one waybill record as Gson fills it from JSON: every field starts as null and is set by
 * reflection, so a key absent from the payload stays null. Goods quantity and cost each accept an
 * alternate key and are read through RawStringDeserializer into String fields. statusText turns
 * the numeric status into a display label. equals, hashCode and toString all cover the same 22
 * fields, so two records compare by value.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.quadavel.driver.models.RawStringDeserializer
import java.io.Serializable

/**
 * Serializable works for the whole object because every field is a boxed number or a String.
 */
class WaybillDto : Serializable {
    /**
     * The JSON key id maps to waybillId, and toString prints it back as id=.
     */
    @SerializedName(value = "id")
    val waybillId: Int? = null

    @SerializedName(value = "waybillNum")
    val waybillNum: String? = null

    @SerializedName(value = "waybillStatus")
    val waybillStatus: Int? = null

    @SerializedName(value = "loadingProvinceCityArea")
    val loadingProvinceCityArea: String? = null

    @SerializedName(value = "receiverProvinceCityArea")
    val receiverProvinceCityArea: String? = null

    @SerializedName(value = "loadingAddress")
    val loadingAddress: String? = null

    @SerializedName(value = "receiverAddress")
    val receiverAddress: String? = null

    /**
     * Both deadlines are kept as the raw strings from the payload; nothing here parses them.
     */
    @SerializedName(value = "loadingDeadline")
    val loadingDeadline: String? = null

    @SerializedName(value = "receiverDeadline")
    val receiverDeadline: String? = null

    @SerializedName(value = "loadingName")
    val loadingName: String? = null

    @SerializedName(value = "loadingPhone")
    val loadingPhone: String? = null

    @SerializedName(value = "receiverName")
    val receiverName: String? = null

    @SerializedName(value = "receiverPhone")
    val receiverPhone: String? = null

    @SerializedName(value = "orderId")
    val orderId: Int? = null

    @SerializedName(value = "isEvaluation")
    val isEvaluation: Int? = null

    @SerializedName(value = "carNum")
    val carNum: String? = null

    @SerializedName(value = "driverName")
    val driverName: String? = null

    @SerializedName(value = "companyName")
    val companyName: String? = null

    /**
     * Gson matches goodsNum or goodsAmount; if one payload holds both, the one read last wins.
     */
    @JsonAdapter(value = RawStringDeserializer::class)
    @SerializedName(value = "goodsNum", alternate = ["goodsAmount"])
    val goodsNum: String? = null

    @SerializedName(value = "goodsUnit")
    val goodsUnit: String? = null

    /**
     * Kept as text; callers must parse it before doing arithmetic.
     */
    @JsonAdapter(value = RawStringDeserializer::class)
    @SerializedName(value = "realWaybillCost", alternate = ["freightAmount"])
    val realWaybillCost: String? = null

    @SerializedName(value = "distance")
    val distance: Double? = null

    // Dictionary label first, built-in labels as fallback
    val statusText: String
        get() = if (this.waybillStatus != null) {
            // The label from dictionary YDZT wins whenever it is non-empty; e.g. status 200004
            // with an empty dictionary answer falls through to the built-in label in the when
            // below.
            val value: String = DictionaryLookup.entries("YDZT", (this.waybillStatus)!!.toInt())
            if (value.length > 0) {
                value
            } else when (this.waybillStatus) {
                200001 -> "待接单"
                200002 -> "待装货"
                200003 -> "已装货"
                200004 -> "已卸货"
                200005 -> "待结算"
                200006 -> "已结算"
                200007 -> "已拒绝"
                200008 -> "已取消"
                200009 -> "暂时挂起"
                else -> ""
            }
        } else ""

    /**
     * Lists every field in declaration order; statusText is left out, as it is in equals and
     * hashCode.
     */
    override fun toString(): String {
        return "WaybillDto(id=" + waybillId + ", waybillNum=" + waybillNum + ", waybillStatus=" + waybillStatus + ", loadingProvinceCityArea=" + loadingProvinceCityArea + ", receiverProvinceCityArea=" + receiverProvinceCityArea + ", loadingAddress=" + loadingAddress + ", receiverAddress=" + receiverAddress + ", loadingDeadline=" + loadingDeadline + ", receiverDeadline=" + receiverDeadline + ", loadingName=" + loadingName + ", loadingPhone=" + loadingPhone + ", receiverName=" + receiverName + ", receiverPhone=" + receiverPhone + ", orderId=" + orderId + ", isEvaluation=" + isEvaluation + ", carNum=" + carNum + ", driverName=" + driverName + ", companyName=" + companyName + ", goodsNum=" + goodsNum + ", goodsUnit=" + goodsUnit + ", realWaybillCost=" + realWaybillCost + ", distance=" + distance + ")"
    }

    /**
     * Folds the fields with a 31 multiplier, with null counting as 0; e.g. a record with only
     * waybillId = 5 set gives 5 * 31^21, which wraps around in Int arithmetic without error.
     */
    override fun hashCode(): Int {
        var result = waybillId?.hashCode() ?: 0
        result = result * 31 + (waybillNum?.hashCode() ?: 0)
        result = result * 31 + (waybillStatus?.hashCode() ?: 0)
        result = result * 31 + (loadingProvinceCityArea?.hashCode() ?: 0)
        result = result * 31 + (receiverProvinceCityArea?.hashCode() ?: 0)
        result = result * 31 + (loadingAddress?.hashCode() ?: 0)
        result = result * 31 + (receiverAddress?.hashCode() ?: 0)
        result = result * 31 + (loadingDeadline?.hashCode() ?: 0)
        result = result * 31 + (receiverDeadline?.hashCode() ?: 0)
        result = result * 31 + (loadingName?.hashCode() ?: 0)
        result = result * 31 + (loadingPhone?.hashCode() ?: 0)
        result = result * 31 + (receiverName?.hashCode() ?: 0)
        result = result * 31 + (receiverPhone?.hashCode() ?: 0)
        result = result * 31 + (orderId?.hashCode() ?: 0)
        result = result * 31 + (isEvaluation?.hashCode() ?: 0)
        result = result * 31 + (carNum?.hashCode() ?: 0)
        result = result * 31 + (driverName?.hashCode() ?: 0)
        result = result * 31 + (companyName?.hashCode() ?: 0)
        result = result * 31 + (goodsNum?.hashCode() ?: 0)
        result = result * 31 + (goodsUnit?.hashCode() ?: 0)
        result = result * 31 + (realWaybillCost?.hashCode() ?: 0)
        result = result * 31 + (distance?.hashCode() ?: 0)
        return result
    }

    /**
     * Only another WaybillDto of exactly this class can match; fields are checked in declaration
     * order, and the first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false
        val that: WaybillDto = other as WaybillDto
        if (this.waybillId != that.waybillId) return false
        if (this.waybillNum != that.waybillNum) return false
        if (this.waybillStatus != that.waybillStatus) return false
        if (this.loadingProvinceCityArea != that.loadingProvinceCityArea) return false
        if (this.receiverProvinceCityArea != that.receiverProvinceCityArea) return false
        if (this.loadingAddress != that.loadingAddress) return false
        if (this.receiverAddress != that.receiverAddress) return false
        if (this.loadingDeadline != that.loadingDeadline) return false
        if (this.receiverDeadline != that.receiverDeadline) return false
        if (this.loadingName != that.loadingName) return false
        if (this.loadingPhone != that.loadingPhone) return false
        if (this.receiverName != that.receiverName) return false
        if (this.receiverPhone != that.receiverPhone) return false
        if (this.orderId != that.orderId) return false
        if (this.isEvaluation != that.isEvaluation) return false
        if (this.carNum != that.carNum) return false
        if (this.driverName != that.driverName) return false
        if (this.companyName != that.companyName) return false
        if (this.goodsNum != that.goodsNum) return false
        if (this.goodsUnit != that.goodsUnit) return false
        if (this.realWaybillCost != that.realWaybillCost) return false
        // distance is compared as a boxed Double, so NaN equals NaN and 0.0 differs from -0.0, in
        // step with Double.hashCode.
        return if ((this.distance as Any?) != (that.distance as Any?)) false else true
    }
}

/** The list screens name a waybill record so. */
typealias Waybill = WaybillDto
