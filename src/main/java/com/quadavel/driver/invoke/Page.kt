/*
 * Target page name with a string-keyed data map.
 */
package com.quadavel.driver.invoke

data class Page (
    val page:String,
    val data:Map<String,String>
)
