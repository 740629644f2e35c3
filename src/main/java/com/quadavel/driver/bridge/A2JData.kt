package com.quadavel.driver.bridge

/**
 * 双向通信
 *
 */
data class A2JData(val action:String="", val params:Map<String,String> = emptyMap(), val callback:String="")
