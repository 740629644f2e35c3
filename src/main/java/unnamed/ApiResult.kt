package unnamed

/**
 * What a backend call gives: its data, nothing (a success without data), an error with its code, or
 * Ignored when an identical request was still in flight. Not sealed: the callers' when statements
 * handle only the cases they act on.
 */
abstract class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val code: Int, val message: String, val throwable: Throwable? = null) : ApiResult<Nothing>()
    object Empty : ApiResult<Nothing>()
    object Ignored : ApiResult<Nothing>()
}

typealias NetworkSuccess<T> = ApiResult.Success<T>
typealias NetworkError = ApiResult.Error
typealias ApiEmpty = ApiResult.Empty
typealias ErrorResult = ApiResult.Error
