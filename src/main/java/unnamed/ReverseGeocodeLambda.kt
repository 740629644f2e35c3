/*
 * Reverse-geocodes a latitude/longitude pair through the platform Geocoder with a Chinese locale
 * and joins the first match's address parts into one string. It hands a GeocodeResult to the
 * emitter and can close the emitter afterwards. A result is offered even when no Geocoder exists
 * or the lookup throws.
 */
package unnamed

import android.content.Context
import android.location.Geocoder
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * 用系统 Geocoder 把经纬度解析成地址，结果交给 [emitter]；
 * [closeAfterResult] 为 true 时随后关闭 [emitter]
 */
class ReverseGeocodeLambda(
    private val context: Context,
    private val location: Pair<Double, Double>,
    private val emitter: LocationEmitter,
    private val closeAfterResult: Boolean,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope) {
        val latitude = location.first
        val longitude = location.second
        var address = ""
        if (Geocoder.isPresent()) {
            try {
                // This synchronous lookup asks for at most one match, and the annotation above
                // silences the deprecation warning for this overload.
                val fromLocation = Geocoder(context, Locale.CHINESE)
                    .getFromLocation(latitude, longitude, 1)
                if (fromLocation != null && fromLocation.isNotEmpty()) {
                    val first = fromLocation[0]
                    // Parts are appended without separators in province, city, district, street
                    // and feature order, so adminArea "广东省" plus locality "深圳市" gives "广东省深圳市".
                    val builder = StringBuilder()
                    if (first.adminArea != null) {
                        builder.append(first.adminArea)
                    }
                    if (first.locality != null) {
                        builder.append(first.locality)
                    }
                    if (first.subLocality != null) {
                        builder.append(first.subLocality)
                    }
                    if (first.thoroughfare != null) {
                        builder.append(first.thoroughfare)
                    }
                    // 门牌/地物名与街道名相同时不重复拼接
                    if (first.featureName != null && first.featureName != first.thoroughfare) {
                        builder.append(first.featureName)
                    }
                    address = builder.toString()
                }
            } catch (e: Exception) {
                // Errors are only logged; address keeps its earlier value, and the result below is
                // still emitted.
                Outlines.logConcatenated("系统 Geocoder 解析地址异常: ", e.message, null, 2, null)
            }
        }
        val result = GeocodeResult(location.first, location.second, address, "Native")
        // The emitter must be a LocationEmitterImpl, or this cast throws before anything is
        // offered.
        val target = emitter as LocationEmitterImpl
        target.offerLocation(result)
        if (closeAfterResult) {
            target.closeWith(null)
        }
    }
}
