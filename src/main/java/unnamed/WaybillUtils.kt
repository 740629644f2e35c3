/*
 * Converts local waybill records into ShippingNoteInfo objects and builds note keys back from
 * them. A shared cache maps each base shipping note number to the full waybill number seen during
 * conversion. `resolveNoteKey` reads that cache first, so conversion should run before keys are
 * resolved. Save results are logged at once and reported asynchronously on the object's scope.
 */
package unnamed

import com.google.gson.Gson
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.quadavel.driver.utils.LogUtils
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object WaybillUtils {

    /**
     * The SupervisorJob keeps one failed `reportLog` launch from cancelling the others; all of
     * them run on the Main dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    // shippingNoteNumber -> 完整运单号（含序号）映射表
    val shippingNoteCache = ConcurrentHashMap<String, String>()

    /**
     * 列表转 JSON 字符串，列表为空时返回 "[]"
     */
    fun toJsonString(data: List<*>?): String {
        // Null and empty lists both give "[]"; only non-empty lists go through Gson.
        if (data.isNullOrEmpty()) return "[]"
        return Gson().toJson(data)
    }

    /**
     * 本地运单数据转 ShippingNoteInfo 数组
     */
    fun toShippingNoteInfos(localData: Array<out DetailDto>?): Array<ShippingNoteInfo> {
        if (localData.isNullOrEmpty()) return emptyArray()

        val notes = ArrayList<ShippingNoteInfo>(localData.size)
        for (item in localData) {
            val shippingNoteInfo = ShippingNoteInfo()


            // 解析单据号和序号（支持形如 "ID_NUM" 的格式）
            val waybillNumSafe: String = item.waybillNum ?: ""
            // "A_01" gives number "A" and serial "01". For "A_01_X" the part after the second
            // underscore is dropped, and "_01" gives an empty number.
            if (waybillNumSafe.contains("_")) {
                val parts = waybillNumSafe.split("_")
                shippingNoteInfo.shippingNoteNumber = parts[0]
                shippingNoteInfo.serialNumber = parts[1]
            } else {
                shippingNoteInfo.shippingNoteNumber = waybillNumSafe
                // Numbers without an underscore get "0000", which `resolveNoteKey` treats as
                // having no serial.
                shippingNoteInfo.serialNumber = "0000"
            }
            // 将完整运单号（含序号）映射到 shippingNoteNumber
            if (shippingNoteInfo.shippingNoteNumber != null && waybillNumSafe.isNotEmpty()) {
                // Keyed by the base number only, so "A_01" and "A_02" share the key "A" and the
                // later one overwrites it. An empty waybill number is never cached.
                shippingNoteCache[shippingNoteInfo.shippingNoteNumber!!] = waybillNumSafe
            }
            // 区域编码
            shippingNoteInfo.startCountrySubdivisionCode = item.loadingArea
            shippingNoteInfo.endCountrySubdivisionCode = item.receiverArea

            // 起始地址
            val startLoc: String = if (!item.loadingProvinceCityArea.isNullOrBlank()) {
                // Uses the province/city/area text first, then the raw address, then a fixed
                // placeholder; the destination below follows the same order.
                item.loadingProvinceCityArea!!
            } else if (!item.loadingAddress.isNullOrBlank()) {
                item.loadingAddress!!
            } else {
                "未录入起运地地址"
            }
            shippingNoteInfo.startLocationText = startLoc

            // 目的地地址
            val endLoc: String = if (!item.receiverProvinceCityArea.isNullOrBlank()) {
                item.receiverProvinceCityArea!!
            } else if (!item.receiverAddress.isNullOrBlank()) {
                item.receiverAddress!!
            } else {
                "未录入目的地地址"
            }
            shippingNoteInfo.endLocationText = endLoc

            // 坐标
            shippingNoteInfo.startLongitude =  item.longitudeStart ?: 0.0
            // Missing coordinates become 0.0 rather than null.
            shippingNoteInfo.startLatitude = item.latitudeStart ?: 0.0
            shippingNoteInfo.endLongitude = item.longitudeEnd ?: 0.0
            shippingNoteInfo.endLatitude = item.latitudeEnd ?: 0.0

            // 车辆与司机
            shippingNoteInfo.vehicleNumber = item.carNum
            shippingNoteInfo.driverName = item.driverName

            notes.add(shippingNoteInfo)
        }
        return notes.toTypedArray()
    }

    /**
     * 根据 ShippingNoteInfo 构建 noteKey：优先使用缓存映射
     * 的原始单据号（包含 serial），其次使用 "shippingNoteNumber_serialNumber", 如果 serial 为 null 或 "0000" 则返回 shippingNoteNumber
     */
    fun resolveNoteKey(ocData: ShippingNoteInfo): String {
        // A null number gives an empty key.
        val number = ocData.shippingNoteNumber ?: return ""
        val cached = shippingNoteCache[number]
        // A cached full number wins even when the info carries a different serial.
        if (!cached.isNullOrEmpty()) return cached
        // With no cache entry, number "A" and serial "01" give "A_01", while a null serial or
        // "0000" gives just "A".
        return if (ocData.serialNumber != null && ocData.serialNumber != "0000") {
            "${number}_${ocData.serialNumber}"
        } else {
            number
        }
    }



    /**
     * 记录保存结果日志
     */
    fun logSaveResult(status: Int, uploadResult: String, lastUploadResult: String, shippingNoteNumber: String, noteKey: String) {

        // The "Type" label carries the shipping note number, and "Params" carries
        // `lastUploadResult`.
        val logMsg =
            "Type: $shippingNoteNumber, Status: $status, Waybill: $noteKey, Result: $uploadResult, Params: $lastUploadResult"

        // Only status 1 is logged as success; every other value is logged as a failure.
        if (status == 1) {
            LogUtils.i("SAVE [SUCCESS]: $logMsg")
        } else {
            LogUtils.e("SAVE [FAILURE]: $logMsg")
        }

        // Reporting is launched on `scope`, so this method returns before `reportLog` finishes.
        scope.launch { reportLog(lastUploadResult, uploadResult, status, shippingNoteNumber, noteKey) }

    }



}
