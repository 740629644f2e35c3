/*
 * Sends one driver event record to the common save endpoint and logs the outcome; a success with
 * data and an empty success are both treated as reported.
 */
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
    when (val e = ApiRequester.request { ApiClients.commonApiService().save(requestBody) }) {
        is ApiResult.Success, ApiResult.Empty -> {
            LogUtils.d("SDK日志上报成功: $eventRemarks")
        }
        is ErrorResult -> {
            logError("SDK日志上报失败: ", e.message)
        }
    }
}
