/*
 * Reports the outcome of one transport SDK call back into LocationSdkHelper. The action string is
 * fixed by whichever secondary constructor was used. It picks the retry branch and labels every
 * log line and saved result. Each listener holds its own attempt number, and a retry passes
 * attempt + 1 to the helper.
 */
package unnamed

import android.content.Context
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.quadavel.driver.utils.LogUtils

/**
 * OnResultListener for the SDK start, restart and stop calls, one constructor each. A failure goes
 * to LocationSdkHelper.handleErrorCode with a task that repeats the call with the next attempt
 * number; one it does not take over is logged as final and handed to the callback. A success
 * stores the answered notes; a start or stop success also sets the flag the send loop reads (it
 * then renews the authorization).
 */
class TransportResultListener private constructor(
    private val action: String,
    private val context: Context,
    private val attempt: Int,
    private val details: Array<out DetailDto>,
    private val remark: String?,
    private val notes: Array<ShippingNoteInfo>,
    private val callback: AuthCallback?,
) : OnResultListener {

    /**
     * Start wraps its single dto in an array, so details[0] is that dto, and its remark is always
     * empty.
     */
    constructor(context: Context, attempt: Int, dto: DetailDto, notes: Array<ShippingNoteInfo>, callback: AuthCallback?, appContext: Context) :
        this("start", context, attempt, arrayOf(dto), "", notes, callback)

    constructor(context: Context, attempt: Int, details: Array<out DetailDto>, remark: String?, notes: Array<ShippingNoteInfo>, callback: AuthCallback?) :
        this("restart", context, attempt, details, remark, notes, callback)

    /**
     * Stop passes no callback, so its final failure and its success are only logged and saved,
     * never reported to a caller.
     */
    constructor(attempt: Int, context: Context, details: Array<out DetailDto>, remark: String?, notes: Array<ShippingNoteInfo>, appContext: Context) :
        this("stop", context, attempt, details, remark, notes, null)

    override fun onFailure(errCode: String, errMsg: String) {
        LogUtils.d("$action-onFailure, errCode=$errCode,errMsg=$errMsg")
        // Built on every failure but run only if handleErrorCode chooses to. For example, a start
        // that fails on attempt 2 is retried as startLocation with attempt 3.
        val retry = Runnable {
            when (action) {
                "start" -> LocationSdkHelper.startLocation(context, details[0], callback, attempt + 1)
                "restart" -> LocationSdkHelper.restartTasks(context, remark, details, callback, attempt + 1)
                else -> LocationSdkHelper.stopTasks(attempt + 1, context, remark, *details)
            }
        }
        // A false result means the helper scheduled nothing, so this failure is saved with status
        // 2 and the SDK's own code and message go to the callback unchanged.
        if (!LocationSdkHelper.handleErrorCode(context.applicationContext, errCode, errMsg, retry, attempt)) {
            WaybillUtils.logSaveResult(2, "errCode=$errCode,errMsg=$errMsg", logRemark(), action, waybillNumbers())
            LogUtils.e("交通部SDK${action}最终失败: $errCode, $errMsg")
            callback?.onResult(errCode, errMsg)
        }
    }

    override fun onSuccess(list: List<ShippingNoteInfo>?) {
        LogUtils.d("$action-onSuccess")
        // As after a pause, the notes the SDK answers with become the list the send loop reports.
        LocationSdkHelper.updateLocationList(list)
        // A restart success sets neither flag. It only updates the list, saves the result and
        // answers the callback.
        if (action == "start") LocationSdkHelper.isStartSuccess = true
        if (action == "stop") LocationSdkHelper.isStopSuccess = true
        WaybillUtils.logSaveResult(1, "json=${WaybillUtils.toJsonString(list)}", logRemark(), action, waybillNumbers())
        callback?.onResult("000000", "success")
    }

    // Same remark and waybill list as PauseResultListener logs: the first waybill's plate and driver.
    private fun logRemark(): String =
        "vehicleNumber=${details[0].carNum},driverName=${details[0].driverName},remark=$remark," +
            "shippingNoteInfos=${WaybillUtils.toJsonString(notes.toList())}"

    /**
     * Null waybill numbers are dropped: "A", null, "B" gives "A,B", and all nulls give an empty
     * string.
     */
    private fun waybillNumbers(): String = details.mapNotNull { it.waybillNum }.joinToString(",")
}
