package com.quadavel.driver.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseResponse

/**
 * 收款人相关 API
 */
interface RecipientApiService {

    /**
     * 获取收款人列表
     */
    @POST("app/driver/recipient/recipientList")
    @JvmSuppressWildcards
    suspend fun getRecipientList(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<Map<String, Any?>>>>

    /**
     * 获取收款人车辆列表
     */
    @POST("app/driver/recipient/carList")
    @JvmSuppressWildcards
    suspend fun getRecipientCarList(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<Map<String, Any?>>>>

    /**
     * 添加收款人
     */
    @POST("app/driver/recipient/bankapi/addRecipient")
    @JvmSuppressWildcards
    suspend fun addRecipient(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Unit>>

    /**
     * 更新收款人
     */
    @POST("app/driver/recipient/bankapi/updateRecipient")
    @JvmSuppressWildcards
    suspend fun updateRecipient(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Unit>>

    /**
     * 删除收款人
     */
    @POST("app/driver/recipient/deleteRecipient")
    suspend fun deleteRecipient(
        @Query("id") id: Int
    ): Response<BaseResponse<Unit>>
}
