/*
 * Declares Retrofit suspend endpoints for driver certification: document photo uploads, reading
 * and saving driver and vehicle certification data, face authentication, driver car records,
 * agreements, car binding and QR-code order scanning. Each upload is a multipart request with one
 * file part and userId in the query string, and it returns an untyped map inside BaseResponse.
 * Most other calls send a free-form map as the JSON body, so field names are not checked at
 * compile time.
 */
package com.quadavel.driver.network.api

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import unnamed.AgreementApplyWrapperDto
import unnamed.BaseResponse
import unnamed.FaceAuthWrapper

/**
 * 司机认证相关 API
 */
interface DriverCertApiService {

    // ==================== 上传接口 ====================
    
    @Multipart
    @POST("app/driver/certificate/uploadIdentityCardEmblem")
    suspend fun uploadIdentityCardEmblem(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * Uses the same contract as the emblem-side upload; the caller builds the MultipartBody.Part,
     * including its form name and file name, before the call.
     */
    @Multipart
    @POST("app/driver/certificate/uploadIdentityCardPortrait")
    suspend fun uploadIdentityCardPortrait(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * The result is an untyped map, so callers read the returned fields by key and must allow for
     * missing or null values.
     */
    @Multipart
    @POST("app/driver/certificate/uploadDriverLicenseFront")
    suspend fun uploadDriverLicenseFront(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * The back side goes in its own request, so the front and back uploads can succeed or fail
     * independently.
     */
    @Multipart
    @POST("app/driver/certificate/uploadDriverLicenseBack")
    suspend fun uploadDriverLicenseBack(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * Like the other uploads, this call only posts the file and returns the map the server sends
     * back.
     */
    @Multipart
    @POST("app/driver/certificate/uploadDriverQualificationCert")
    suspend fun uploadDriverQualificationCert(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * This is the only upload that also sends carId, here as a String query value, while bindCar
     * takes carId as a Long.
     */
    @Multipart
    @POST("app/driver/certificate/uploadVehicleLicenseFront")
    suspend fun uploadVehicleLicenseFront(
        @Query("userId") userId: Long,
        @Query("carId") carId: String,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * Unlike the front-side upload, no carId is sent, so userId is the only identifier besides the
     * file.
     */
    @Multipart
    @POST("app/driver/certificate/uploadVehicleLicenseBack")
    suspend fun uploadVehicleLicenseBack(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * The trailer documents use separate paths below, so the main vehicle and the trailer keep
     * separate records.
     */
    @Multipart
    @POST("app/driver/certificate/uploadRoadTransportLicense")
    suspend fun uploadRoadTransportLicense(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * Unlike uploadVehicleLicenseFront, this call sends only userId alongside the file.
     */
    @Multipart
    @POST("app/driver/certificate/uploadTrailerVehicleLicenseFront")
    suspend fun uploadTrailerVehicleLicenseFront(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * Uses the same request shape as the other trailer uploads: one file part plus userId.
     */
    @Multipart
    @POST("app/driver/certificate/uploadTrailerVehicleLicenseBack")
    suspend fun uploadTrailerVehicleLicenseBack(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL path.
     */
    @Multipart
    @POST("app/driver/certificate/uploadTrailerRoadTransportLicense")
    suspend fun uploadTrailerRoadTransportLicense(
        @Query("userId") userId: Long,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<Map<String, Any?>>>

    // ==================== 认证信息 ====================

    /**
     * 获取认证信息
     */
    @POST("app/driver/auth/authInfo")
    @JvmSuppressWildcards
    suspend fun driverCertInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Map<String, Any>>>

    // ==================== 人脸认证 ====================

    /**
     * 获取人脸认证链接
     */
    @POST("app/driver/certificate/faceAuth")
    @JvmSuppressWildcards
    suspend fun getFaceAuthLink(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<FaceAuthWrapper>>

    // ==================== 司机车辆 ====================

    /**
     * 添加司机车辆
     */
    @POST("app/carDriver/save")
    @JvmSuppressWildcards
    suspend fun driverCarAdd(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Unit>>

    /**
     * 获取司机车辆信息
     */
    @POST("app/carDriver/findById")
    suspend fun driverCarInfo(
        @Query("id") id: Long
    ): Response<BaseResponse<Map<String, Any>>>
    // ==================== 司机协议与绑定 ====================

    /**
     * 创建协议申请
     */
    @POST("app/driver/certificate/agreementApply")
    @JvmSuppressWildcards
    suspend fun agreementApply(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<AgreementApplyWrapperDto>>

    /**
     * 绑定车辆
     */
    @POST("app/driver/certificate/bindCar")
    suspend fun bindCar(
        @Query("carId") carId: Long
    ): Response<BaseResponse<Unit>>

    /**
     * 保存车辆认证信息
     */
    @POST("app/driver/certificate/carAuthSave")
    @JvmSuppressWildcards
    suspend fun carAuthSave(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Any?>>

    /**
     * 保存司机认证信息
     */
    @POST("app/driver/certificate/driverAuthSave")
    @JvmSuppressWildcards
    suspend fun driverAuthSave(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Unit>>

    // ==================== 扫码相关 ====================

    /**
     * 扫码接口
     */
    @POST("web/ftway/orderByqrCode")
    @JvmSuppressWildcards
    suspend fun scanOrder(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Any>>
}
