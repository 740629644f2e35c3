/*
 * Success flag and string map, turned into JSON by one shared Gson.
 */
package com.quadavel.driver.bridge

import com.google.gson.Gson

data class Response2Js(val success: Boolean, val data: Map<String, String>) {
    fun toJson(): String = gson.toJson(this)

    companion object {
        private val gson = Gson()
    }
}
