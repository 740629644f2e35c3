/*
 * Receives a JSON message from JavaScript and passes its raw params string to the handler
 * registered under its action name, returning the handler's result.
 */
package com.quadavel.driver.invoke

import android.webkit.JavascriptInterface
import com.google.gson.Gson

class Js2Android(val map:Map<String,(String)->String?>) {

    companion object {
        val NAVIGATE = "navigate"  //跳转原生页面
        val READ_BASEURL = "read_baseurl"  //读取baseUrl
        val READ = "read"
        val WRITE = "write"//写入
        val PHONE = "onExternalPhone"//打电话
        val BACK = "back"//返回
        val SHOW_PDF = "showPdf"//显示PDF
    }

    @JavascriptInterface
    operator fun invoke(j2ADataJson:String):String? {
        val j2AData = Gson().fromJson(j2ADataJson,J2AData::class.java)
        val readParams = Gson().fromJson(j2AData.params,JRead::class.java)
        // A read with key baseURL goes to the read_baseurl handler instead; an unregistered action
        // yields null.
        return if(j2AData.action == READ && readParams.key == "baseURL"){
            map[READ_BASEURL]?.invoke(j2AData.params)
        }else{
            map[j2AData.action]?.invoke(j2AData.params)
        }
    }
}
