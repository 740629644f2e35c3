/*
 * Delivers one AMap location fix to a suspended coroutine. Cleanup runs first, so the shared
 * client stops and the listener is removed even for a cancelled request; address parts the SDK
 * leaves null arrive as empty strings.
 */
package unnamed

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The one-shot listener of LocationHelper.requestLocation: the first fix resumes the request with LocationSuccess,
 * or LocationFailure with the SDK's error code, then stops the client and unregisters itself.
 */
internal class LocationResultListener(
    private val helper: LocationHelper,
    private val continuation: CancellableContinuation<Any>,
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        helper.locationClient.stopLocation()
        helper.locationClient.unRegisterLocationListener(this)
        // An inactive continuation, such as a cancelled one, gets no result.
        if (!continuation.isActive) return
        if (location != null && location.errorCode == 0) {
            continuation.resume(
                LocationSuccess(
                    location.latitude, location.longitude, location.address.orEmpty(), location.city.orEmpty(),
                    location.district.orEmpty(), location.street.orEmpty(), location.streetNum.orEmpty(),
                    location.province.orEmpty()
                )
            )
        } else {
            // A null location has no error code of its own, so it reports -3 with an empty
            // message.
            continuation.resume(LocationFailure(location?.errorCode ?: -3, location?.errorInfo.orEmpty()))
        }
    }
}
