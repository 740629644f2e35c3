package unnamed

/**
 * Runs backend calls through requestApi.
 */
object WaybillRepository {
    suspend fun <T : Any> fetch(api: suspend () -> retrofit2.Response<BaseResponse<T>>): ApiResult<T> = requestApi(api)

    suspend fun <T : Any> request(api: suspend () -> retrofit2.Response<BaseResponse<T>>): ApiResult<T> = requestApi(api)
}
