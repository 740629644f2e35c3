/*
 * Requests one location fix and writes the outcome into Compose state. On success a coordinate
 * text goes into currentAddress; a failure result or a thrown exception puts a message into
 * errorMessage.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quadavel.driver.utils.LogUtils

/**
 * 位置获取协程
 */
suspend fun fetchLocation(
    enabled: Boolean,
    locationHelper: LocationHelper?,
    currentAddress: MutableState<String?>,
    errorMessage: MutableState<String?>,
    context: Context
) {
    if (!enabled || locationHelper == null) return
    // Once either state holds a value, later calls return early, so both must be cleared to fetch
    // again.
    if (currentAddress.value != null || errorMessage.value != null) return

    errorMessage.value = null

    // runCatching catches anything requestLocation throws and routes it to onFailure instead of
    // letting it propagate.
    runCatching {
        locationHelper.requestLocation(context)
    }.onSuccess { result ->
        when (result) {
            is LocationSuccess -> {
                // An empty address yields only the longitude and latitude part.
                val locationText = if (result.address.isNotEmpty()) {
                    "经度: ${result.longitude}, 纬度: ${result.latitude}, 地址: ${result.address}"
                } else {
                    "经度: ${result.longitude}, 纬度: ${result.latitude}"
                }
                currentAddress.value = locationText
                LogUtils.d("位置获取成功: ${currentAddress.value}")
            }
            is LocationFailure -> {
                errorMessage.value = "定位失败: ${result.errorInfo} (错误码: ${result.errorCode})"
                LogUtils.e("位置获取失败: ${result.errorInfo}")
            }
        }
    }.onFailure { throwable ->
        errorMessage.value = "定位异常: ${throwable.message}"
        LogUtils.e("位置获取异常: ${throwable.message}")
    }
}
