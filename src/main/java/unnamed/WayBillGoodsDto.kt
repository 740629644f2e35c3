package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 运输单货物
 *
 * @property id 运输单货物 Id
 * @property goodsName 运输单货物名称
 * @property goodsPrice 运输单货物价格
 * @property realGoodsPrice 运输单货物实际的价格
 * @property goodsAmount 运输单货物数量
 * @property unitName 运输单货物单位
 * @property newGoodsPrice 运输单货物新的价格
 * @property newGoodsAmount 运输单货物新的数量
 */
data class WayBillGoodsDto(
    /* 运输单货物 Id */
    @SerializedName("id") val id: Int? = null,
    /* 运输单货物名称 */
    @SerializedName("goodsName") val goodsName: String? = null,
    /* 运输单货物价格 */
    @SerializedName("goodsPrice") val goodsPrice: Double? = null,
    /* 运输单货物实际的价格 */
    @SerializedName("realGoodsPrice") val realGoodsPrice: Double? = null,
    /* 运输单货物数量 */
    @SerializedName("goodsAmount") val goodsAmount: Double? = null,
    /* 运输单货物单位 */
    @SerializedName("unitName") val unitName: String? = null,
    /* 运输单货物新的价格 */
    @SerializedName("newGoodsPrice") val newGoodsPrice: Double? = null,
    /* 运输单货物新的数量 */
    @SerializedName("newGoodsAmount") val newGoodsAmount: Double? = null
) : Serializable
