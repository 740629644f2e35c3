/*
 * Read-request params; Js2Android sends key "baseURL" to its own handler.
 */
package com.quadavel.driver.bridge

data class JRead(val key:String ="")
