/*
 * Action name, string params map, callback defaulting to empty.
 */
package com.quadavel.driver.invoke

data class A2JData(
    val action:String,
    val params:Map<String,String>,
    val callback:String = ""
)
