package com.quadavel.driver.ui.viewmodels

import unnamed.WaybillDto

/**
 * 运单列表状态
 */
data class WaybillListState(
    val waybills: List<WaybillDto> = emptyList(),
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val totalCount: Int = 0
)
