/*
 * Receives the result of a pause request to the location SDK and records it. On failure, the error
 * helper gets a chance to handle it with a retry task. Only an unhandled failure is logged as
 * final, with status 2. On success, the returned location list is stored and the result is logged
 * with status 1. Both paths describe the first vehicle's plate and driver, the remark, the
 * shipping notes as JSON, and the comma-joined waybill numbers.
 */
package unnamed

import android.content.Context
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.quadavel.driver.utils.LogUtils

/**
 * PauseResultListener — `OnResultListener` for the SDK "pause" call.
 *
 * Callbacks:
 *   - onFailure(errCode, errMsg): if `LocationSdkHelper.handleErrorCode(...)` does not handle
 *     the error, log via `WaybillUtils.logSaveResult(2, ...)` and log the final failure.
 *   - onSuccess(list): `updateLocationList(...)`, then log via
 *     `WaybillUtils.logSaveResult(1, ...)` with the result JSON.
 */
class PauseResultListener(
    val context: Context,
    val attempt: Int,
    val vehicles: Array<out DetailDto>,
    val remark: String?,
    val shippingNotes: Array<ShippingNoteInfo>,
) : OnResultListener {

    override fun onFailure(errCode: String?, errMsg: String?) {
        val details: Array<out DetailDto> = vehicles
        LogUtils.d("pause-onFailure, errCode=$errCode,errMsg=$errMsg")
        // The retry task carries the same context, remark, details and attempt count. A true
        // result means the helper took over, and nothing more is logged here.
        val handled = LocationSdkHelper.handleErrorCode(
            context, errCode, errMsg,
            RetryTask(context, remark, details, attempt, 0),
            attempt
        )
        if (!handled) {
            // Final failure path — log result + error log
            val debugMessage = "errCode=${errCode},errMsg=${errMsg}"
            // Requires at least one detail; an empty array throws ArrayIndexOutOfBoundsException.
            val carNum = details[0].carNum
            val driverName = details[0].driverName
            val infoJson = WaybillUtils.toJsonString(shippingNotes.toList())
            val logRemark = "vehicleNumber=$carNum,driverName=$driverName," +
                "remark=${remark}," +
                "shippingNoteInfos=$infoJson"
            // Null waybill numbers are dropped, so ["A", null, "B"] joins to "A,B".
            val waybillNumbers = details.mapNotNull { it.waybillNum }
            WaybillUtils.logSaveResult(2, debugMessage, logRemark, "pause", waybillNumbers.joinToString(","))
            LogUtils.e("\u4ea4\u901a\u90e8SDK\u6682\u505c\u6700\u7ec8\u5931\u8d25: $errCode, $errMsg")
        }
    }

    override fun onSuccess(list: List<ShippingNoteInfo>?) {
        LogUtils.d("pause-onSuccess")
        // Stores the list before logging, so the JSON in the log is the same list that was saved.
        LocationSdkHelper.updateLocationList(list)
        val details: Array<out DetailDto> = vehicles
        val debugMessage = "json=${WaybillUtils.toJsonString(list)}"
        val carNum = details[0].carNum
        val driverName = details[0].driverName
        val infoJson2 = WaybillUtils.toJsonString(shippingNotes.toList())
        val logRemark = "vehicleNumber=$carNum,driverName=$driverName," +
            "remark=${remark}," +
            "shippingNoteInfos=$infoJson2"
        val waybillNumbers = details.mapNotNull { it.waybillNum }
        // Status 1 marks success, against status 2 in the final failure path.
        WaybillUtils.logSaveResult(1, debugMessage, logRemark, "pause", waybillNumbers.joinToString(","))
    }
}
