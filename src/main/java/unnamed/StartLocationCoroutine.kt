/*
 * Runs an AMap location client inside a ResultHolder scope. Privacy consent is set first, then a
 * high-accuracy option with address lookup, a 4000 ms HTTP timeout and no cache, repeating every
 * 5000 ms unless onceLocation is set. Fixes go to a LocationCallback. awaitClose suspends until
 * the scope closes, then stops and destroys the client.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlinx.coroutines.channels.awaitClose

suspend fun ResultHolder.startLocation(context: Context, onceLocation: Boolean) {
    AMapLocationClient.updatePrivacyShow(context, true, true)
    AMapLocationClient.updatePrivacyAgree(context, true)
    val locationClient = AMapLocationClient(context)
    val locationOption = AMapLocationClientOption().apply {
        setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        setOnceLocation(onceLocation)
        if (!onceLocation) {
            setInterval(5_000)
        }
        setNeedAddress(true)
        setHttpTimeOut(4000)
        setLocationCacheEnable(false)
    }
    locationClient.setLocationOption(locationOption)
    locationClient.setLocationListener(
        LocationCallback(
            this,
            onceLocation
        )
    )
    locationClient.startLocation()
    awaitClose {
        locationClient.stopLocation()
        locationClient.onDestroy()
    }
}
