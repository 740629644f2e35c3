package com.quadavel.driver.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseResponse
import unnamed.MessageInfoDto
import unnamed.MessageTypeDto
import unnamed.NotificationDto
import unnamed.PagedList

/**
 * 消息 API
 */
interface MessageApiService {

    /**
     * 获取消息列表
     */
    @POST("app/message/findPage")
    @JvmSuppressWildcards
    suspend fun getMessageList(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<PagedList<MessageInfoDto>>>

    /**
     * 查询未读消息数
     */
    @POST("app/message/findCurrentUserNotReadCount")
    @JvmSuppressWildcards
    suspend fun getUnreadMessageCount(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<MessageTypeDto>>>

    /**
     * 设置消息已读
     */
    @POST("app/message/setReadById")
    suspend fun setMessageRead(
        @Query("id") id: Long
    ): Response<BaseResponse<Unit>>

    /**
     * 分页获取新闻列表
     */
    @POST("/app/news/findPage")
    @JvmSuppressWildcards
    suspend fun findPage(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<PagedList<NotificationDto>>>
}
