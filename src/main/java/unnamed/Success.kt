package unnamed

/**
 * Successful result holding its data.
 */
data class Success(val data: Any) : ApiResult()
