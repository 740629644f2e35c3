/*
 * Filters incoming location fixes and applies one to the view model's state only when it matters.
 * A fix is applied when it is more than 100 metres from the stored position, when no position is
 * stored yet, or when it brings the first usable address.
 */
package com.quadavel.driver.ui.viewmodels

import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LocationInfo

class LocationCollector(private val viewModel: CargoViewModel) : FlowCollector<LocationInfo> {
    override suspend fun emit(locInfo: LocationInfo) {
        if (locInfo.failed) return
        // A latitude of exactly 0.0 is treated as no fix and dropped.
        if (locInfo.latitude == 0.0) return

        // The timestamp below is stamped for every accepted fix, even one that is not applied.
        val currentLat = viewModel._uiState.value.latitude
        val currentLng = viewModel._uiState.value.longitude

        // Remember when the latest valid location arrived
        viewModel.lastLocationTime = System.currentTimeMillis()

        // 计算偏差
        val distance = viewModel.calculateDistance(currentLat, currentLng, locInfo.latitude, locInfo.longitude)
        // Placeholder addresses, including the literal text "null", never count as usable.
        val isGpsAddrValid = locInfo.address.isNotEmpty() && locInfo.address != "位置信息未知" && locInfo.address != "null"
        val shouldUpdateAddr =
            viewModel._uiState.value.submitAddress.isEmpty() && isGpsAddrValid

        // Example: a 40 m drift with an address already stored is ignored, while any fix over a
        // stored latitude of 0.0 is applied.
        if (distance > 100.0 || currentLat == 0.0 || shouldUpdateAddr) {
            // 如果偏差大于 100 米，或原本没坐标，又或者有新地址要写入
            LogUtils.d("CargoViewModel 偏差/地址更新同步 (距离: ${distance}米, Source: ${locInfo.source})")
            viewModel.updateLocationState(locInfo)
        }
    }
}
