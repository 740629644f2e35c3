package unnamed

/**
 * An IOException carried as an unchecked exception; crash reporting ignores it (BuglyManager).
 */
class IoWrapperException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
