/*
 * Stores data in one private preferences file as strings only. Objects and lists become JSON
 * through Gson, are written by putValue, and are parsed again after getValue reads them. The
 * preferences open lazily on first use, so the application context must exist by then.
 */
package com.torvono.weigh.utilities

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadavel.driver.App

object SharedpreferenceUtil {

    internal const val PREFS_NAME = "driver"


    val sharedPref: SharedPreferences by lazy {
        App.applicationContext().getSharedPreferences(PREFS_NAME, 0) // 0 - for private mode
    }

    /**
     * 自动识别类型，存取
     */
    fun getValue(key: String, defaultValue: Any): Any? {
        //默认值走String类型
        if (defaultValue is String?) {
            // Any String default returns the stored string, or an empty string if the key is
            // missing.
            return sharedPref.getString(key, "")
        } else {

            return null
        }
    }


    fun putValue(key: String, value: Any) {
        val editor = sharedPref.edit()
        // Only String values are written; other types still reach apply with nothing changed.
        if (value is String?) {
            editor.putString(key, value)
        }
        editor.apply()
    }
    /**
     * 存储对象，使用json
     */
    fun <T> putObjectValue(key: String, value: T) {
        val jsonString = Gson().toJson(value)
        putValue(key, jsonString)
    }

    /**
     * 取出对象，使用json
     */
    fun <T> getObjectValue(key: String, clazz: Class<T>): T {
        val jsonString=getValue(key,"") as String
        return Gson().fromJson(jsonString, clazz)
    }

    /**
     * 存储列表，使用json
     */
    fun <T> putListValue(key: String, datalist: List<T>) {
        // An empty list is not stored, so any earlier value under the key stays.
        if (datalist.size <= 0)
            return
        val jsonString = Gson().toJson(datalist)
        putValue(key, jsonString)
    }

    /**
     * 取出列表，使用json
     */
    inline fun <reified T> getListValue(key: String): List<T> {
        val jsonString=getValue(key,"") as? String
        if(jsonString.isNullOrBlank()){
            return emptyList()
        }else{
        // Because the function is inline and reified, T is known at runtime, so the TypeToken
        // gives Gson the real element type.
        return Gson().fromJson<List<T>>(jsonString, object : TypeToken<List<T>>() {}.type)

        }

    }

    fun remove() {
        // commit writes synchronously, unlike the apply used in putValue.
        sharedPref.edit().clear().commit()
    }

    fun remove(key: String) {
        sharedPref.edit().remove(key).commit()
    }

    /**
     * 检查key对应的value是否存在
     */
    operator fun contains(key: String): Boolean {
        return sharedPref.contains(key)
    }
}
