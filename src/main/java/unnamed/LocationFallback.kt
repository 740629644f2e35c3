/*
 * Resolves a device location from AMap, the system LocationManager, or both, and records each
 * usable fix in a shared cache. runLocationFallback gets a live fix, stores it in cachedLocation
 * and emits it on locationEvents. getLastKnownLocation first returns that cache and otherwise
 * falls back to stored last-known fixes. getLocationWithTimeout caps a live lookup at five
 * seconds.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withTimeoutOrNull

object LocationFallback {
    /**
     * Shared by both lookup paths; once it is set, getLastKnownLocation returns it without
     * querying any provider.
     */
    var cachedLocation: LocationInfo? = null

    /**
     * Receives each successful live fix; the arguments ask for two buffered values, with the
     * oldest dropped on overflow.
     */
    val locationEvents = FlowFactory.bufferedFlow<LocationInfo>(2, BufferOverflow.DROP_OLDEST)

    // Cached location first, then the most accurate system last-known fix, then AMap's last-known fix.
    fun getLastKnownLocation(context: Context): LocationInfo? {
        cachedLocation?.let { return it }

        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var bestLocation: Location? = null
            // Passing true restricts the scan to enabled providers.
            val providers = locationManager.getProviders(true)
            for (provider in providers) {
                val location = locationManager.getLastKnownLocation(provider)
                if (location != null) {
                    // A smaller accuracy means a tighter radius, so a GPS fix of 8 m beats a
                    // network fix of 30 m; on a tie the earlier provider stays.
                    if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                        bestLocation = location
                    }
                }
            }
            if (bestLocation != null) {
                // Only system fixes go through correctCoordinates; AMap's fix below is stored with
                // its coordinates as received.
                val correctedLatLng = FlowFactory.correctCoordinates(bestLocation.latitude, bestLocation.longitude)
                cachedLocation = LocationInfo(
                    latitude = correctedLatLng.first,
                    longitude = correctedLatLng.second,
                    address = "",
                    source = "NativeLastKnown"
                )
                LogUtils.d("获取到系统原生最后已知定位作为兜底并纠偏: ${correctedLatLng.first}, ${correctedLatLng.second}")
                return cachedLocation
            }
        } catch (e: Exception) {
            ErrorLogger.logError("获取本地最后已知位置失败: ", e.message)
        }

        try {
            val client = AMapLocationClient(context)
            val aMapLocation = client.lastKnownLocation
            // A latitude of exactly 0.0 counts as no fix, even when AMap reports success.
            if (aMapLocation != null && aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS && aMapLocation.latitude != 0.0) {
                val rawLat = aMapLocation.latitude
                val rawLng = aMapLocation.longitude
                val rawAddr = aMapLocation.address ?: ""
                cachedLocation = LocationInfo(
                    latitude = rawLat,
                    longitude = rawLng,
                    address = rawAddr,
                    source = "AMapLastKnown"
                )
                LogUtils.d("获取到高德 SDK 最后已知定位作为兜底: $rawLat, $rawLng")
                // The client is destroyed on both the success and the miss branch, so each call
                // creates and releases its own client.
                client.onDestroy()
                return cachedLocation
            } else {
                client.onDestroy()
            }
        } catch (e: Exception) {
            ErrorLogger.logError("无法获取高德地图的最后已知位置: ", e.message)
        }

        // Reached only when there is no cache and neither source yields a fix.
        return null
    }

    suspend fun getLocationWithTimeout(context: Context, mode: LocationMode): LocationInfo? {
        // If no fix arrives within 5000 ms, the block is cancelled and the result is null.
        return withTimeoutOrNull(5000L) { runLocationFallback(mode, context) }
    }

    /** AMap's fixes; with [once] the flow ends after the first. */
    fun primaryLocationFlow(context: Context, once: Boolean): Flow<LocationInfo> = callbackFlow { startLocation(context, once) }

    /** The system's fixes; with [once] the flow ends after the first. */
    fun secondaryLocationFlow(context: Context, once: Boolean): Flow<LocationInfo> =
        callbackFlow<Any> { startLocationUpdates(context, once) }.map { it as LocationInfo }
}

internal suspend fun runLocationFallback(source: LocationSource, context: Context): LocationInfo? {
    try {
        // 0、1 各使用一种定位方式，2 同时使用两种并取先满足条件的结果
        var finalResult: LocationInfo = when (source.ordinal) {
            // first() takes the first fix even if it is marked failed; if the flow completes
            // empty, it throws, and the catch below returns null.
            0 -> LocationFallback.primaryLocationFlow(context, true).first()
            1 -> LocationFallback.secondaryLocationFlow(context, true).first()
            // Both flows run at once; the first fix not marked failed wins, and collection stops
            // there, cancelling both. If both finish without one, a failed 0,0 result with an
            // error message takes its place.
            2 -> merge(
                LocationFallback.primaryLocationFlow(context, true),
                LocationFallback.secondaryLocationFlow(context, true)
            ).firstOrNull { !it.failed }
                ?: LocationInfo(0.0, 0.0, errorMessage = "并发定位超时或均失败")
            else -> throw NoWhenBranchMatchedException()
        }

        // Only usable fixes update the cache and the event flow; a failed result is still returned
        // to the caller.
        if (!finalResult.failed && finalResult.latitude != 0.0) {
            LocationFallback.cachedLocation = finalResult
            LocationFallback.locationEvents.emit(finalResult)
        }
        return finalResult
    } catch (e: Exception) {
        // Any exception is logged and turned into a null result.
        ErrorLogger.logError("定位错误: ", e.message)
    }
    return null
}

