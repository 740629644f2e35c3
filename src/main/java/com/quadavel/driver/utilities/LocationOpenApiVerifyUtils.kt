/*
 * Static helpers for LocationOpenApiUtils, exposed with @JvmStatic for Java callers. Most are
 * one-liners over WaybillUtils or joinToString that turn lists into log text. Only
 * setDataToAuthList changes shared state, and findWayBillByCarDriver starts a coroutine that
 * outlives the call.
 */
package com.quadavel.driver.utilities

import android.content.Context
import com.hdgq.locationlib.entity.ShippingNoteInfo
import kotlinx.coroutines.launch
import unnamed.CustomWayBillListDto
import unnamed.DetailDto
import unnamed.WaybillUtils
import unnamed.runFindWaybills

/**
 * The helpers of LocationOpenApiUtils, on WaybillUtils' conversions and report: notes from
 * waybills, JSON of a list, keys joined with commas, and the log report (1 success, 2 failure).
 */
object LocationOpenApiVerifyUtils {
    @JvmStatic
    fun save(description: String, apiArgs: String, type: String, status: Int, ids: String) =
        WaybillUtils.logSaveResult(status, description, apiArgs, type, ids)

    /** The notes the SDK answered with become the batch the send loop reports. */
    @JvmStatic
    fun setDataToAuthList(list: List<ShippingNoteInfo>?) {
        LocationOpenApiUtils.auth_list = list
    }

    /** Fetches the waybills of the notes the SDK holds, as an authorization's success does. */
    @JvmStatic
    fun findWayBillByCarDriver(context: Context, waybillNums: List<String>) {
        val dto = CustomWayBillListDto("", 0, waybillNums, 1L, 50L)
        // Launched in WaybillUtils' scope, so this returns at once; using the application context
        // keeps no activity alive in the job.
        WaybillUtils.scope.launch { context.applicationContext.runFindWaybills(dto) }
    }

    @JvmStatic
    fun getListString(list: List<*>?): String = WaybillUtils.toJsonString(list)

    @JvmStatic
    fun getListIDString(ids: List<String>): String = ids.joinToString(",")

    @JvmStatic
    fun getShippingNoteInfo(details: Array<DetailDto>): Array<ShippingNoteInfo> = WaybillUtils.toShippingNoteInfos(details)

    /**
     * Details without a number are skipped: A, null, B gives "A,B".
     */
    @JvmStatic
    fun getDetailBeanListString(details: Array<DetailDto>): String = details.mapNotNull { it.waybillNum }.joinToString(",")

    @JvmStatic
    fun getIntervalMsg(interval: Long): String = "interval=$interval"

    @JvmStatic
    fun getShippingNoteInfoString(list: List<ShippingNoteInfo>?): String =
        list?.joinToString(",") { WaybillUtils.resolveNoteKey(it) } ?: ""
}
