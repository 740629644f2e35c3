/*
 * Request from the web page: action, params as JSON text, callback.
 */
package com.quadavel.driver.bridge

data class J2AData(val action: String="", val params:String ="", val callback: String ="")
