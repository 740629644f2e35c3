package unnamed

/**
 * Successful result holding its data.
 */
typealias Success<T> = ApiResult.Success<T>
