/*
 * Holds the cargo screen's whole state in one immutable data class, whose defaults give a fresh
 * screen: not loading, no detail, empty goods and image lists, and placeholder location text.
 */
package com.quadavel.driver.ui.viewmodels

import unnamed.DetailDto
import unnamed.ResourceFileVo
import unnamed.WayBillGoodsDto

/**
 * Quantities and the load total are kept as strings; inputQuantities starts with three empty
 * entries.
 */
data class CargoUiState(
    val isLoading: Boolean = false,
    val waybillNum: String = "",
    val detailBean: DetailDto? = null,
    val goodsList: List<WayBillGoodsDto> = emptyList(),
    val inputQuantities: List<String> = listOf("", "", ""),
    val totalLoadAmount: String = "0",
    val totalLoadUnit: String = "吨",
    val cargoTime: String = "",
    val locationAddress: String = "正在获取位置...",
    val watermarkAddress: String = "",
    val submitAddress: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val sceneImages: List<ResourceFileVo> = emptyList(),
    val receiptImages: List<ResourceFileVo> = emptyList()
)
