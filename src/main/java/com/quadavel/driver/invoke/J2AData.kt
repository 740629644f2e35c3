/*
 * Js2Android's input shape; params holds JSON text, parsed again later.
 */
package com.quadavel.driver.invoke

data class J2AData (
    val action: String,
    val params: String,
    val callback:String
)
