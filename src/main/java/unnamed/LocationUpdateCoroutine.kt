/*
 * Streams location fixes into a channel from the GPS and network providers. One shared listener is
 * registered with each enabled provider and removed when the channel closes.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.channels.awaitClose

suspend fun ChannelProducer<Any>.startLocationUpdates(context: Context, isOnce: Boolean) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val locationListener = LocationListenerImpl(this, context, isOnce)

    // One-shot mode takes every fix (0 ms, 0 m); continuous mode throttles to 5000 ms and 10 m.
    val minTime = if (isOnce) 0L else 5000L
    val minDistance = if (isOnce) 0f else 10f

    try {
        var requested = false

        // 获取当前位置信息的核心代码块
        // Fixes are delivered on the main looper, as this runs on a worker thread without one.
        // 尝试获取所有可用的位置提供者（GPS 和 Network）
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                minTime,
                minDistance,
                locationListener,
                Looper.getMainLooper()
            )
            requested = true
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                minTime,
                minDistance,
                locationListener,
                Looper.getMainLooper()
            )
            requested = true
        }

        // requested stays false only when both providers are disabled, so the channel closes at
        // once.
        if (!requested) {
            // 如果既没有GPS也没有网络定位，则关闭流
            close()
        }

    } catch (e: Exception) {
        LogUtils.e("Native Location error: " + e.message)
        // An exception during registration, such as a SecurityException when permission is
        // missing, also closes the channel.
        close()
    }

    // 确保在 Flow 关闭时移除监听器
    awaitClose {
        // Runs once the channel closes, including after the close() calls above; this unregisters
        // the listener from every provider.
        locationManager.removeUpdates(locationListener)
    }
}
