package com.quadavel.driver.utils

/**
 * The H5 package versions the pages report.
 */
object H5VersionManager {
    data class H5VersionInfo(val version: String, val code: Int, val url: String, val message: String)
}
