/*
 * Logs the prefix joined directly to the message at error level through LogUtils.
 */
package unnamed

import com.quadavel.driver.utils.LogUtils

object Logger {
    @JvmStatic
    fun e(prefix: String, message: String?) = LogUtils.e(prefix + message)
}
