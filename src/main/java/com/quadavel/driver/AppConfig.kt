/*
 * Shared app identifiers; VERSION_CODE is reassignable, the rest are constants.
 */
package com.quadavel.driver

object AppConfig {
    var VERSION_CODE = "111"
    const val CHANNEL: String = "5"
    const val APP_ID: String = "1"
}
