package unnamed

import com.quadavel.driver.network.api.WaybillApiService

/**
 * The cancel request of CancelWaybillScreen.
 */
object CancelRequestHolder {
    /** Sends the reason for the waybill; true when the backend accepted it. */
    suspend fun cancelWaybill(waybillId: String, reasons: String): Boolean {
        val service = RetrofitClient.createService(WaybillApiService::class.java) as WaybillApiService
        return requestApi { service.cancelWaybill(reasons, waybillId.toLong()) } !is ApiResult.Error
    }
}
