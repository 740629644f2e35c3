/*
 * Builds and sends the cargo loading or unloading submission for CargoViewModel. It first makes
 * sure a location is available. If a coordinate is missing, it tries a live lookup, then the last
 * known fix, and if both fail it lets the submission go ahead with no location. A fix older than
 * two minutes goes through the same refresh. Only after these steps does it read the state
 * snapshot, so the request carries whatever updateLocationState wrote. The request gets the
 * waybill fields, coordinates to six decimals, comma-joined image urls, image counts and up to
 * three inputs, and cargoType decides whether submitLoading or submitUnloading receives it.
 */
package com.quadavel.driver.ui.viewmodels

import android.content.Context
import com.quadavel.driver.utils.LogUtils
import java.text.DecimalFormat
import kotlinx.coroutines.flow.update
import unnamed.LocationFallback
import unnamed.LocationMode
import unnamed.ResourceFileVo
import unnamed.WaybillLoadingReqVo

/**
 * Supplies the text for each scene image in the comma-joined sceneImages field.
 */
private fun scenePathText(image: ResourceFileVo): CharSequence = image.url ?: ""

/**
 * Supplies the text for each receipt image in the comma-joined receiptImages field.
 */
private fun receiptPathText(image: ResourceFileVo): CharSequence = image.url ?: ""

/**
 * Suspends during the location lookups. It sets isLoading just before the hand-off and does not
 * clear it itself.
 */
internal suspend fun CargoViewModel.submitCargo(
    context: Context,
    validSceneImages: List<ResourceFileVo>,
    validReceiptImages: List<ResourceFileVo>,
    inputList: List<String>,
) {
    // 强制检查实时定位是否已触发并成功
    // 如果没有实时定位成功，则强制尝试一次并认为只要拿到有效定位即可
    if (_uiState.value.latitude == 0.0 || _uiState.value.longitude == 0.0) {
        // The address text shown to the driver doubles as a progress note while the lookup runs.
        _uiState.update { it.copy(isLoading = true, locationAddress = "正在获取最新位置信息...") }
        val locInfo = LocationFallback.getLocationWithTimeout(context, LocationMode.CONCURRENT)
        // A fix is accepted when it exists, is not marked failed and has a non-zero latitude.
        if (locInfo != null && !locInfo.failed && locInfo.latitude != 0.0) {
            updateLocationState(locInfo)
        } else {
            val lastKnown = LocationFallback.getLastKnownLocation(context)
            if (lastKnown != null) {
                LogUtils.w("获取最新定位失败，使用历史成功定位兜底: ${lastKnown.latitude}, ${lastKnown.longitude}")
                updateLocationState(lastKnown)
            } else {
                LogUtils.e("极端情况：无法获取有效定位，允许司机直接提交装卸货")
                // Coordinates are zeroed and submitAddress is cleared so that the request below
                // takes its empty-location branch.
                _uiState.update {
                    it.copy(
                        locationAddress = "定位失败，已允许直接提交",
                        submitAddress = "",
                        latitude = 0.0,
                        longitude = 0.0
                    )
                }
            }
        }
    }

    // 如果定位过期（比如超过2分钟没有最新的），我们也需要触发以及尝试一次
    if (System.currentTimeMillis() - lastLocationTime > 120000 && _uiState.value.latitude != 0.0) {
        _uiState.update { it.copy(isLoading = true, locationAddress = "正在更新位置信息...") }
        LogUtils.d("定位数据已过期，强制请求最新定位")
        val locInfo = LocationFallback.getLocationWithTimeout(context, LocationMode.CONCURRENT)
        if (locInfo != null && !locInfo.failed && locInfo.latitude != 0.0) {
            updateLocationState(locInfo)
            LogUtils.d("强制更新最新定位成功")
        } else {
            val lastKnown = LocationFallback.getLastKnownLocation(context)
            // The last known fix is used only if it differs from the coordinates already held;
            // otherwise the existing state is submitted unchanged.
            if (lastKnown != null && (lastKnown.latitude != _uiState.value.latitude || lastKnown.longitude != _uiState.value.longitude)) {
                LogUtils.w("强制定位失败，使用历史成功定位兜底: ${lastKnown.latitude}, ${lastKnown.longitude}")
                updateLocationState(lastKnown)
            } else {
                LogUtils.e("强制定位失败，使用当前已有定位数据提交")
            }
        }
    }

    // The snapshot is taken after both location steps so that the request sees the updated
    // coordinates.
    val state = _uiState.value
    // A waybillId that is not a number is sent as 0.
    val request = WaybillLoadingReqVo().also { req ->
        req.waybillId = waybillId.toIntOrNull() ?: 0
        req.cargoType = cargoType
        req.waybillNum = state.waybillNum
        req.submitTime = state.cargoTime
        // Both coordinates must be non-zero; otherwise latitude, longitude and address are all
        // sent as empty strings.
        if (state.latitude != 0.0 && state.longitude != 0.0) {
            req.address = state.submitAddress
            // Always gives six fraction digits, e.g. 31.2 becomes "31.200000".
            val df = DecimalFormat("#.000000")
            req.latitude = df.format(state.latitude)
            req.longitude = df.format(state.longitude)
        } else {
            req.latitude = ""
            req.longitude = ""
            req.address = ""
        }
        // A null url becomes an empty entry, e.g. "a.jpg," for two images whose second url is
        // null.
        req.sceneImages = validSceneImages.joinToString(",", transform = ::scenePathText)
        req.receiptImages = validReceiptImages.joinToString(",", transform = ::receiptPathText)
        // Scene images come first in resourceFileList, followed by receipt images.
        req.resourceFileList = validSceneImages + validReceiptImages
        // Counts come from the list sizes, so an image with a null url is still counted.
        req.imgNum = validSceneImages.size.toString()
        req.imgPaymentNum = validReceiptImages.size.toString()
        // Only the first three inputs are copied; when fewer are given, the remaining input fields
        // are not assigned here.
        if (inputList.isNotEmpty()) req.input1 = inputList[0]
        if (inputList.size > 1) req.input2 = inputList[1]
        if (inputList.size > 2) req.input3 = inputList[2]
    }
    _uiState.update { it.copy(isLoading = true) }
    // A cargoType of 1 goes to submitLoading; every other value goes to submitUnloading.
    if (cargoType == 1) submitLoading(request) else submitUnloading(request)
}
