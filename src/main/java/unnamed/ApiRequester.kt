package unnamed

import retrofit2.Response

/**
 * Runs a backend call given as a lambda (the numbered wrappers) through requestApi.
 */
object ApiRequester {
    @Suppress("UNCHECKED_CAST")
    suspend fun request(task: suspend () -> Any?): ApiResult<Any> = requestApi { task() as Response<BaseResponse<Any>> }

    suspend fun execute(task: suspend () -> Any?): ApiResult<Any> = request(task)

    suspend fun safeApiCall(task: suspend () -> Any?): ApiResult<Any> = request(task)
}
