package com.quadavel.driver.ui.viewmodels

import com.quadavel.driver.App
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import unnamed.ForwardingCollector
import unnamed.LocationFallback
import unnamed.LocationInfo
import unnamed.PredicateCollector
import unnamed.SuspendPredicate

/**
 * Suspends for as long as the merged location stream is collected.
 */
suspend fun startLocationPollingTask() {
    val context = App.getAppContext()
    LogUtils.d("CargoViewModel 开启前台持续定位监听...")
    // Any exception from either source ends polling. It is only logged, never rethrown.
    try {
        val logger = FlowCollector<LocationInfo> { locationInfo ->
            LogUtils.d("CargoViewModel 收到持续定位更新 (Source: " + locationInfo.source + ")")
        }
        // Both location sources are merged into one stream
        merge(
            LocationFallback.locationUpdates(context, false),
            LocationFallback.startLocationUpdates(context, false)
        ).collect(ForwardingCollector(PredicateCollector(logger, SuspendPredicate(2, 0, null)), 1))
    } catch (e: Exception) {
        LogUtils.e("持续定位监听异常: " + e.message)
    }
}
