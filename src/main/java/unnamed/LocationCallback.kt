/*
 * Turns each AMap location update into a LocationInfo and pushes it into a ResultProducer through
 * trySend, closing the producer after the update when finishAfterUpdate is set. A good fix carries
 * coordinates, address and the source tag, while a failed one carries zero coordinates and an
 * error message.
 */
package unnamed

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.quadavel.driver.utils.LogUtils

internal class LocationCallback(
    private val callback: ResultHolder,
    private val finishAfterUpdate: Boolean
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        val holder = callback
        val finish = finishAfterUpdate
        if (location != null) {
            // Only error code 0 with a location type other than 9 counts as a fix; anything else
            // takes the error branch.
            if (location.errorCode == 0 && location.locationType != 9) {
                val coordSource = "AMap"
                val locationInfo = LocationInfo(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    address = location.address!!,
                    source = coordSource
                )
                val success = holder as ResultProducer<LocationInfo>
                success.trySend(locationInfo)
                if (finish) {
                    success.close(null)
                }
            } else {
                LogUtils.e("AMap error: ${location.errorCode} type: ${location.locationType} info: ${location.errorInfo}")
                val locationInfo = LocationInfo(
                    latitude = 0.0,
                    longitude = 0.0,
                    errorMessage = location.errorInfo ?: "定位失败（无信号或返回缓存）"
                )
                val success = holder as ResultProducer<LocationInfo>
                success.trySend(locationInfo)
                if (finish) {
                    success.close(null)
                }
            }
        } else {
            // A null location sends nothing but still closes the producer when finish is set.
            if (finish) {
                val success = holder as ResultProducer<LocationInfo>
                success.close(null)
            }
        }
    }
}
