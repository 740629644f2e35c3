/*
 * Immutable snapshot of the home screen, replaced through copy by HomeViewModel; pendingOrderCount
 * and waybillList are first restored from a local cache.
 */
package com.quadavel.driver.ui.viewmodels

import unnamed.NotificationDto
import unnamed.WaybillDto

data class HomeUiState(
    val carousels: List<NotificationDto> = emptyList(),
    val notifications: List<NotificationDto> = emptyList(),
    val waybillList: List<WaybillDto> = emptyList(),
    val pendingOrderCount: Int = 0,
    val customerPhone: String? = null,
    val isLoading: Boolean = false,
    val isLocationReporting: Boolean = false
)
