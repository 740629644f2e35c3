/*
 * Declares an empty singleton object that holds no members.
 */
package com.torvono.weigh.utilities

object StringUtil {
}
