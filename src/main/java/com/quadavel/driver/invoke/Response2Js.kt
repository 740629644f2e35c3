/*
 * Holds a success flag and string map, turned into JSON by one shared Gson instance.
 */
package com.quadavel.driver.invoke

import com.google.gson.Gson

data class Response2Js(
    val success: Boolean,
    val data: Map<String, String>,
) {
    companion object {
        val gson = Gson()
    }

    fun toJson(): String {
        return gson.toJson(this)
    }
}
