/*
 * Message-centre calls that share one lazily created MessageApiService and wrap every Retrofit
 * call in requestApi, so failures come back as ApiResult values.
 */
package unnamed

import com.quadavel.driver.network.api.MessageApiService

/**
 * The messages of the signed-in user, each call run through requestApi.
 */
object MessageRepository {
    /**
     * Built by RetrofitClient on first access, then reused.
     */
    val apiService: Lazy<MessageApiService> = lazy { RetrofitClient.createService(MessageApiService::class.java) as MessageApiService }

    suspend fun getMessageList(params: Map<String, Any>) = requestApi { apiService.value.getMessageList(params) }

    suspend fun getMessageTypes(params: Map<String, Any>) = requestApi { apiService.value.getUnreadMessageCount(params) }

    suspend fun setMessageRead(id: Long) = requestApi { apiService.value.setMessageRead(id) }
}
