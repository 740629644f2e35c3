package unnamed

import com.quadavel.driver.utils.LogUtils

suspend fun reportLog(
    appCode: String,
    deviceType: String,
    deviceId: Int,
    eventRemarks: String,
    eventLevel: String
) {
    val requestBody = DriverRecord(appCode, deviceType, deviceId, eventRemarks, eventLevel)
    // A failed upload is only logged; the caller gets nothing back either way.
    when (val e = ApiRequest { AppHelper.vdmService.uploadDriverRecord(requestBody) }) {
        is Success -> {
            LogUtils.d("SDK日志上报成功: $eventRemarks")
        }
        is ErrorResult -> {
            logError("SDK日志上报失败: ", e.message)
        }
    }
}
