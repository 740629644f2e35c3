/*
 * Cuts a nullable string to at most ten characters, turning null into empty.
 */
package com.quadavel.driver.utilities

object StringUtil {
    fun getFirstTenChars(str: String?): String {
        return if (str == null || str.length == 0) {
            str ?: ""
        } else str.substring(0, str.length.coerceAtMost(10))
    }
}
