/*
 * Holds a key and a string map, both empty by default.
 */
package com.quadavel.driver.bridge

data class JWrite(val key:String="",val value:Map<String,String> = emptyMap())
