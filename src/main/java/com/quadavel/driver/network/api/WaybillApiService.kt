package com.quadavel.driver.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseResponse
import unnamed.DetailDto
import unnamed.WaybillListDto
import unnamed.WaybillLoadingReqVo
import unnamed.WayBillGoodsDto

/**
 * 运单相关 API
 */
interface WaybillApiService {

    /**
     * 车队运单列表
     */
    @POST("app/motocade/waybill/list")
    @JvmSuppressWildcards
    suspend fun getCompanyWaybillList(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<WaybillListDto>>

    /**
     * 司机运单列表
     */
    @POST("app/driver/waybill/list")
    @JvmSuppressWildcards
    suspend fun getDriverWaybillList(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<WaybillListDto>>

    /**
     * 获取运单详情
     */
    @POST("app/driver/waybill/getWayBillById")
    suspend fun getWayBillById(
        @Query("waybillId") waybillId: String
    ): Response<BaseResponse<DetailDto>>

    /**
     * 运单货物明细
     */
    @POST("app/driver/waybill/getWayBillGoodsDetail")
    suspend fun getWayBillGoodsDetail(
        @Query("waybillId") waybillId: String
    ): Response<BaseResponse<List<WayBillGoodsDto>>>

    /**
     * 运单装货
     */
    @POST("app/driver/waybill/loading")
    suspend fun loading(
        @Body loadingBean: WaybillLoadingReqVo
    ): Response<BaseResponse<Unit>>

    /**
     * 卸货
     */
    @POST("app/driver/waybill/unload")
    suspend fun unload(
        @Body waybillLoadingUnloadResVo: WaybillLoadingReqVo
    ): Response<BaseResponse<Unit>>

    /**
     * 运单统计
     */
    @POST("app/driver/waybill/listnum")
    @JvmSuppressWildcards
    suspend fun getDriverWaybillListNum(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<Map<String, Any?>>>>

    /**
     * 获取运单数量
     */
    @POST("app/driver/waybill/numberOfWaybills")
    suspend fun getNumOfWaybill(): Response<BaseResponse<Int>>

    /**
     * 补交回单
     */
    @POST("app/driver/waybill/backlogWayBillImg")
    @JvmSuppressWildcards
    suspend fun backlogWayBillImg(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Unit>>

    /**
     * 投诉
     */
    @POST("app/driver/waybill/complaint")
    @JvmSuppressWildcards
    suspend fun complaint(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Unit>>

    /**
     * 运单取消
     */
    @POST("app/driver/waybill/cancelWaybill")
    suspend fun cancelWaybill(
        @Query("reasons") reasons: String,
        @Query("waybillId") waybillId: Long
    ): Response<BaseResponse<Unit>>

    /**
     * 判断司机是否认证
     */
    @POST("app/driver/waybill/driverIsAuth")
    suspend fun driverIsAuth(): Response<BaseResponse<Boolean>>
}
