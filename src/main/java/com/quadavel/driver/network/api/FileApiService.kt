/*
 * Declares Retrofit endpoints for resource files and attachments: deleting a resource by id,
 * listing the attachments for a data id, and uploading either one file or a batch of parts.
 */
package com.quadavel.driver.network.api

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import unnamed.BaseResponse
import unnamed.PagedList
import unnamed.ResourceFileVo

/**
 * 文件上传与附件接口
 */
interface FileApiService {

    @POST("common/resource/deleteById")
    suspend fun deleteImageFile(@Query("id") id: String): Response<BaseResponse<Unit>>

    /**
     * The backslash escapes Kotlin string templating, so the path segment literally starts with a
     * dollar sign; getImageFileList calls the same path with an extra moduleId filter.
     */
    @GET("\$admin/attachs")
    suspend fun getImage(@Query("dataId") dataId: String): Response<PagedList<ResourceFileVo>>

    @GET("\$admin/attachs")
    suspend fun getImageFileList(
        @Query("dataId") caseId: String,
        @Query("moduleId") type: String
    ): Response<PagedList<ResourceFileVo>>

    /**
     * 通用上传图片
     */
    @Multipart
    @POST(value = "common/resource/upload")
    suspend fun addFiles(@Query("remark") remark: String, @Part file: MultipartBody.Part): Response<BaseResponse<ResourceFileVo>>

    /**
     * 附件上传
     */
    @Multipart
    @POST(value = "\$admin/attachs")
    suspend fun addFiles2(@Part partList: List<@JvmSuppressWildcards MultipartBody.Part>): Response<BaseResponse<ResourceFileVo>>
}
