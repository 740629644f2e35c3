/*
 * Warning-level logging over LogUtils; prefix and message are joined with no separator, so a null
 * message shows as "null".
 */
package unnamed

import com.quadavel.driver.utils.LogUtils

object LogWarningHelper {
    /**
     * Logs prefix + message as a warning. Callers pass either the first two arguments or all five;
     * the last two only mark which arguments were left at their defaults.
     */
    @JvmStatic
    fun w(prefix: String, message: String?, throwable: Throwable? = null, mask: Int = 0, marker: Any? = null) {
        // A throwable moves the entry to error level and attaches the throwable.
        if (throwable != null) LogUtils.e(prefix + message, throwable) else LogUtils.w(prefix + message)
    }

    @JvmStatic
    fun warn(prefix: String, message: String?, throwable: Throwable? = null, mask: Int = 0, marker: Any? = null) =
        w(prefix, message, throwable)
}

/**
 * Forwards without a throwable, so it always logs at warning level.
 */
object StringJoiner {
    @JvmStatic
    fun logWarning(prefix: String, message: String?) = LogWarningHelper.w(prefix, message)
}
