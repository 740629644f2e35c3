/*
 * Declares Retrofit suspend endpoints for shared app needs: verification codes, app config,
 * dictionaries, version data, file download, driver location and log reports, and waybill lookup
 * by car and driver. Each call returns the raw Response, so callers check the HTTP status first
 * and, for most calls, then unwrap a BaseResponse envelope. Paths starting with "/" resolve from
 * the host root and ignore any path in the base URL.
 */
package com.quadavel.driver.network.api

import com.quadavel.driver.utils.DicItem
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import unnamed.AppConfigItemDto
import unnamed.AppInfoVo
import unnamed.AppLocation
import unnamed.BaseResponse
import unnamed.CustomWayBillListDto
import unnamed.DetailDto
import unnamed.PageResult
import unnamed.DriverRecord

interface CommonApiService {

    /**
     * 发送验证码
     */
    @POST(value = "common/sendcode")
    @JvmSuppressWildcards
    suspend fun sendVerifyCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<String>>

    /**
     * 获取 APP 配置列表
     */
    @POST(value = "common/config/findAll")
    suspend fun getAppConfig(): Response<BaseResponse<Map<String, AppConfigItemDto>>>

    /**
     * 获取 APP 配置
     * GET /common/config/app_config
     */
    @GET("/common/config/app_config")
    suspend fun getAppConfigWithParams(
        @Query("appid") appid: String,
        @Query("channel") channel: String,
        @Query("versionCode") versionCode: String,
    ): Response<BaseResponse<Any>>

    /**
     * 获取 APP 信息，判断是否申请权限
     */
    @GET("/common/config/app_info")
    suspend fun isApplyPermission(
        @Query("appid") appid: String,
        @Query("channel") channel: String,
        @Query("versionCode") versionCode: String
    ): Response<BaseResponse<AppInfoVo>>

    /**
     * 获取字典列表
     */
    @POST(value = "common/dic/listdata")
    suspend fun getDicListData(): Response<BaseResponse<Map<String, List<DicItem>>>>

    /**
     * 获取 App 版本数据
     */
    @GET("app/update.json")
    suspend fun getAppUpdate(): Response<Any>

    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>

    /**
     * 上报司机位置
     */
    @POST("app/driver/waybill/addAppLocation")
    suspend fun addAppLocation(@Body appLocationReqVo: AppLocation): Response<BaseResponse<Unit?>>

    /**
     * Posts a DriverRecord as a log entry; the data type is Unit?, so callers only check the
     * success status.
     */
    @POST("app/driver/waybill/sdkreportlogs/save")
    suspend fun save(@Body ftSdkreportLogsReqVo: DriverRecord): Response<BaseResponse<Unit?>>

    /**
     * The page payload is nullable, so callers must handle a null data field as well as an empty
     * page.
     */
    @POST("app/driver/waybill/findWayBillByCarDriver")
    suspend fun findWayBillByCarDriver(@Body params: CustomWayBillListDto): Response<BaseResponse<PageResult<DetailDto>?>>
}
