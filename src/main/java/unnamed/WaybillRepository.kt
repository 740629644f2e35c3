/*
 * Wraps Retrofit calls for waybills, vehicles and payees, turning each into an ApiResult via
 * requestApi. Services come from three sources: the recipients getter, the waybills getter and
 * WaybillApiProvider. Every method is suspend, so callers need a coroutine.
 */
package unnamed

import com.quadavel.driver.network.api.WaybillApiService

/**
 * Runs backend calls through requestApi.
 */
object WaybillRepository {
    /**
     * A getter, so DefaultLazyHolder is read again on every call instead of being stored in a
     * field.
     */
    private val recipients get() = DefaultLazyHolder.lazyDefault.value

    /**
     * Generic pass-through for endpoints without a dedicated method; identical in behaviour to
     * request below.
     */
    suspend fun <T : Any> fetch(api: suspend () -> retrofit2.Response<BaseResponse<T>>): ApiResult<T> = requestApi(api)

    suspend fun <T : Any> request(api: suspend () -> retrofit2.Response<BaseResponse<T>>): ApiResult<T> = requestApi(api)

    /** The signed-in driver's vehicles that can have payees. */
    suspend fun getCarList(params: Map<String, Any>): ApiResult<List<Map<String, Any?>>> = requestApi { recipients.getRecipientCarList(params) }

    /** The payees of one vehicle. */
    suspend fun getRecipientList(params: Map<String, Any>): ApiResult<List<Map<String, Any?>>> = requestApi { recipients.getRecipientList(params) }

    /**
     * Unit result, so success carries no data beyond the ApiResult state.
     */
    suspend fun deleteRecipient(id: Int): ApiResult<Unit> = requestApi { recipients.deleteRecipient(id) }

    /**
     * createService runs on every access, so each call below may obtain a fresh service instance.
     */
    private val waybills get() = RetrofitClient.createService(WaybillApiService::class.java) as WaybillApiService

    /** One waybill's detail, for the loading/unloading form. */
    suspend fun getWaybillDetail(id: String): ApiResult<DetailDto> = requestApi { waybills.getWayBillById(id) }

    /** The goods of one waybill. */
    suspend fun getWaybillGoods(id: String): ApiResult<List<WayBillGoodsDto>> = requestApi { waybills.getWayBillGoodsDetail(id) }

    /**
     * Shares its body type with submitUnloading; only the endpoint decides whether the report
     * counts as loading or unloading.
     */
    suspend fun submitLoading(bean: WaybillLoadingReqVo): ApiResult<Unit> = requestApi { waybills.loading(bean) }

    suspend fun submitUnloading(bean: WaybillLoadingReqVo): ApiResult<Unit> = requestApi { waybills.unload(bean) }
    /** Whether the signed-in driver is certified (driverIsAuth). */
    suspend fun isCertified(): ApiResult<Boolean> = requestApi { WaybillApiProvider.getApiService().driverIsAuth() }

    /** The driver's waybill count per status (listnum): items {status, statusNum}. */
    suspend fun getWaybillCounts(params: Map<String, Any>): ApiResult<List<Map<String, Any?>>> = requestApi { WaybillApiProvider.getApiService().getDriverWaybillListNum(params) }

    /** One page of the driver's waybills, filtered by status when params holds one. */
    suspend fun getWaybillList(params: Map<String, Any>): ApiResult<WaybillListDto> = requestApi { WaybillApiProvider.getApiService().getDriverWaybillList(params) }
}

/**
 * Another name for the same object, so payee and waybill calls share one instance.
 */
typealias RecipientRepository = WaybillRepository
