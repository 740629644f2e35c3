package com.quadavel.driver.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseResponse
import unnamed.DriverCertStatusDto
import unnamed.UserInfo

/**
 * 用户相关 API
 */
interface UserApiService {

    /**
     * 检查登录授权-版本
     */
    @POST("app/user/checkLoginAuth")
    suspend fun checkLoginAuth(@Query("versionCode") versionCode: Int): Response<BaseResponse<Map<String, Any?>>>

    /**
     * 获取用户信息
     */
    @POST("app/user/getUserInfo")
    suspend fun getUserInfo(): Response<BaseResponse<UserInfo>>

    /**
     * 修改密码
     */
    @POST("app/user/updatePwd")
    @JvmSuppressWildcards
    suspend fun updatePassword(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Unit>>

    /**
     * 上传头像
     */
    @POST("app/user/uploadHeadportrait")
    suspend fun uploadHeadportrait(
        @Query("headportrait") headportrait: String
    ): Response<BaseResponse<Unit>>

    /**
     * 修改手机号
     */
    @POST("app/user/updatePhone")
    @JvmSuppressWildcards
    suspend fun modifyPhone(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Unit>>

    /**
     * 获取司机认证状态
     */
    @POST("app/driver/auth/isAuth")
    suspend fun getDriverCertStatus(): Response<BaseResponse<DriverCertStatusDto>>

    /**
     * 账号注销
     */
    @POST("app/user/stopAccount")
    suspend fun stopAccount(): Response<BaseResponse<Unit>>
}
