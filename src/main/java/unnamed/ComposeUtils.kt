/*
 * Routes error logging to LogUtils.e, joining prefix and message into one string before logging.
 */
package unnamed

import com.quadavel.driver.utils.LogUtils

object ComposeUtils {
    /**
     * Logs prefix + message as an error. Callers pass either the first two arguments or all five;
     * the last two only mark which arguments were left at their defaults.
     */
    @JvmStatic
    fun logError(prefix: String, message: String?, throwable: Throwable? = null, mask: Int = 0, marker: Any? = null) {
        // A null message is appended as the text null, because Kotlin string concatenation renders
        // null that way.
        LogUtils.e(prefix + message, throwable)
    }
}
