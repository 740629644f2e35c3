/*
 * All these functions concatenate prefix and message unchanged and hand the text to LogUtils; only
 * logWarning uses warning level, and the rest log as errors.
 */
package unnamed

import com.quadavel.driver.utils.LogUtils

// The logging helpers the code calls under several names, all over LogUtils. Callers pass either the
// first arguments or all five; the last two only mark which arguments were left at their defaults.

fun logError(
    tag: String,
    message: String?,
    throwable: Throwable? = null
) {
    // Tag and message are joined with no separator, so "Net" and "fail" become "Netfail".
    LogUtils.e(StringBuilder(tag).append(message).toString(), throwable)
}

fun logWarning(prefix: String, message: String?) {
    LogUtils.w(prefix + message)
}

/**
 * Error level like logError, but it never attaches a throwable.
 */
fun logFailure(prefix: String, message: String?) {
    LogUtils.e(prefix + message)
}

/**
 * ErrorLogger.logError and LogHelper.logFailure log the same way as the top-level logError,
 * passing the throwable along when one is given.
 */
object ErrorLogger {
    @JvmStatic
    fun logError(prefix: String, message: String?, throwable: Throwable? = null, mask: Int = 0, marker: Any? = null) {
        LogUtils.e(prefix + message, throwable)
    }
}

object LogHelper {
    @JvmStatic
    fun logFailure(prefix: String, message: String?, throwable: Throwable? = null, mask: Int = 0, marker: Any? = null) {
        LogUtils.e(prefix + message, throwable)
    }
}
