/*
 * Saves values to the private "driver" SharedPreferences file: strings are stored as is, while
 * objects and lists are encoded as Gson JSON strings and decoded on read. Only String values pass
 * through the underlying getValue and putValue, so other types fall through unsaved or come back
 * null.
 */
package com.quadavel.driver.utilities

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadavel.driver.App

object SharedpreferenceUtil {

    internal val PREFS_NAME = "driver"

    /**
     * Created on first access, which needs App's application context to be available.
     */
    val sharedPref: SharedPreferences by lazy {
        App.applicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getValue(key: String,
        defaultValue: Any):
        Any? {

        // Absent keys return an empty string, never null; non-String defaults return null.
        when (defaultValue) {
            is String -> return sharedPref.getString(key, "")
        }//switch
        return null
    }//getValue

    fun    putValue(key: String,
        value: Any) {

        val editor = sharedPref.edit()
        when (value) {
            is String -> editor.putString(key, value)
        }//switch
        editor.apply()
    }

    fun    <T>    putObjectValue(key: String, value:T){
        var jsonInfo = Gson().toJson(value)
        putValue(key,jsonInfo)
    }

    fun  <T>getObjectValue(key: String, clazz: Class<T>): T {
        var value = getValue(key,"")
        return Gson().fromJson(value as String,clazz)
    }

    fun    <T>    putListValue(key: String, datalist:List<T>){
        // Nothing is written for an empty list, leaving any previous value for the key in place.
        if(datalist.size <= 0){
            return
        }
        var jsonInfo = Gson().toJson(datalist)
        putValue(key,jsonInfo)
    }

    inline fun <reified T> getListValue(key: String): List<T> {
        var value = getValue(key,"")
        if (value is String && !value.isNullOrBlank()){
            // The reified type parameter lets this TypeToken carry the list's element type at
            // runtime.
            var listType = object : TypeToken<List<T>>() {}.type
            var list : List<T> = Gson().fromJson<List<T>>(value,listType)
            return list
        }else{
            return  listOf<T>()
        }
    }

    /**
     * Uses commit, which blocks until written, while putValue uses apply.
     */
    fun    remove(){
        sharedPref.edit().clear().commit()

    }

    fun    remove(key:String){
        sharedPref.edit().remove(key).commit()
    }

    fun    contains(key:String):Boolean{
        return sharedPref.contains(key)
    }

}
