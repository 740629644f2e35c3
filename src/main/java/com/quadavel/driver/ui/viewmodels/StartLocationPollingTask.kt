/*
 * Merges the primary and secondary location flows into one stream and only logs the source of each
 * update, writing nothing back. It suspends until the merged flow ends or one source throws.
 */
package com.quadavel.driver.ui.viewmodels

import com.quadavel.driver.App
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import unnamed.LocationFallback
import unnamed.LocationInfo

suspend fun startLocationPollingTask() {
    val context = App.appContext
    LogUtils.d("CargoViewModel 开启前台持续定位监听...")
    try {
        val logger = FlowCollector<LocationInfo> { locationInfo ->
            LogUtils.d("CargoViewModel 收到持续定位更新 (Source: " + locationInfo.source + ")")
        }
        // Both location sources are merged into one stream
        merge(
            LocationFallback.primaryLocationFlow(context, false),
            LocationFallback.secondaryLocationFlow(context, false)
        ).collect(logger)
    } catch (e: Exception) {
        // The error is logged and swallowed, so the caller simply returns.
        LogUtils.e("持续定位监听异常: " + e.message)
    }
}
