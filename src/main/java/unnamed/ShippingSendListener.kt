/*
 * Handles results from the shipping-note send callback. Each outcome logs the returned notes,
 * updates the send interval shared with the creator through a Ref.LongRef, and reports one record
 * through WaybillUtils.logSaveResult. On success the interval becomes the last note's interval
 * plus 100000 and is also stored in intervalPrefs. On failure the in-memory interval is reset to
 * 300000 without being stored. Both paths read a flag in firstRunPrefs to choose the report label,
 * then clear it.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnSendResultListener
import com.quadavel.driver.utils.LogUtils
import kotlin.jvm.internal.Ref

class ShippingSendListener(
    private val intervalRef: Ref.LongRef,
    private val vehicleNumber: String,
    private val driverName: String,
    private val firstRunPrefs: SharedPreferences,
    private val intervalPrefs: SharedPreferences
) : OnSendResultListener {

    override fun onFailure(errCode: String?, errMsg: String?, list: List<ShippingNoteInfo>?) {
        LogUtils.d("send-onFailure, errCode=$errCode,errMsg=$errMsg")
        // Messages containing this marker get a second log line; nothing else depends on it.
        if (errMsg != null && errMsg.contains("定位失败")) {
            LogUtils.d("send-onFailure-定位失败: " + errMsg)
        }
        val shippingNoteInfos = list
        if (shippingNoteInfos != null && shippingNoteInfos.isNotEmpty()) {
            val size = shippingNoteInfos.size
            for (i in 0 until size) {
                LogUtils.d("send-onFailure-list[" + i + "]=" + shippingNoteInfos.get(i).getShippingNoteNumber() + ",interval=" + shippingNoteInfos.get(i).getInterval())
            }
        }
        // Only the in-memory value is reset here, so send_interval in intervalPrefs keeps whatever
        // onSuccess last stored.
        val defaultInterval = 300000L
        intervalRef.element = defaultInterval
        val json = WaybillUtils.toJsonString(list)
        val logReqParams = "interval=$defaultInterval,errCode=$errCode,errMsg=$errMsg,json=$json"
        // The report carries LocationSdkHelper.locationList as well as the notes passed to this
        // callback.
        var locationListStr = WaybillUtils.toJsonString(LocationSdkHelper.locationList)
        val baseParams = "vehicleNumber=$vehicleNumber,driverName=$driverName,remark=定时send,shippingNoteInfos=$locationListStr"
        // Notes whose key resolves to null are dropped, and a null list gives an empty string.
        val lastShippingNoteNumbers = list?.mapNotNull { WaybillUtils.resolveNoteKey(it) }?.joinToString(",") ?: ""
        // The flag reads false when absent. Once it reads true, one authSend report is made and
        // the flag is cleared, so later calls report autoSend until it is set again.
        val isFirstRun = firstRunPrefs.getBoolean("send_first_run", false)
        if (isFirstRun) {
            // Result code 2 marks the failure path; onSuccess passes 1 with the same labels.
            WaybillUtils.logSaveResult(2, logReqParams, baseParams, "authSend", lastShippingNoteNumbers)
            firstRunPrefs.edit { putBoolean("send_first_run", false) }
        } else {
            WaybillUtils.logSaveResult(2, logReqParams, baseParams, "autoSend", lastShippingNoteNumbers)
        }
    }

    override fun onSuccess(list: List<ShippingNoteInfo>?) {
        LogUtils.d("send-onSuccess")
        val shippingNoteInfos = list
        // With a null or empty list nothing is logged, stored or reported, and the interval stays
        // as it was.
        if (shippingNoteInfos != null && shippingNoteInfos.isNotEmpty()) {
            val size = shippingNoteInfos.size
            for (i in 0 until size) {
                LogUtils.d("send-onSuccess-list[" + i + "]=" + shippingNoteInfos.get(i).getShippingNoteNumber() + ",interval=" + shippingNoteInfos.get(i).getInterval())
            }
            // Only the last note decides the interval; earlier notes are just logged. For example,
            // a last interval of 60000 is stored as 160000.
            val lastInterval = shippingNoteInfos.get(shippingNoteInfos.size - 1).getInterval() + 100000L
            // 持久化
            intervalPrefs.edit { putLong("send_interval", lastInterval) }
            // Updated right after persisting, so the shared reference and the stored preference
            // hold the same value.
            intervalRef.element = lastInterval
            val json = WaybillUtils.toJsonString(shippingNoteInfos)
            val logReqParams = "interval=$lastInterval,json=$json"
            var locationListStr = WaybillUtils.toJsonString(LocationSdkHelper.locationList)
            val baseParams = "vehicleNumber=$vehicleNumber,driverName=$driverName,remark=定时send,shippingNoteInfos=$locationListStr"
            // Unlike onFailure, every note is mapped here, without dropping null keys.
            val lastShippingNoteNumbers = shippingNoteInfos.map { WaybillUtils.resolveNoteKey(it) }.joinToString(",")
            val isFirstRun = firstRunPrefs.getBoolean("send_first_run", false)
            if (isFirstRun) {
                WaybillUtils.logSaveResult(1, logReqParams, baseParams, "authSend", lastShippingNoteNumbers)
                firstRunPrefs.edit { putBoolean("send_first_run", false) }
            } else {
                WaybillUtils.logSaveResult(1, logReqParams, baseParams, "autoSend", lastShippingNoteNumbers)
            }
        }
    }
}
