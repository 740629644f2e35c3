/*
 * Page name with data as one string, unlike Page's map.
 */
package com.quadavel.driver.invoke

data class ReactPage (
    val page:String,
    val data:String
)
