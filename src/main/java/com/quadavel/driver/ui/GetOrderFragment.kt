/*
 * Shows an H5 order-taking page chosen by the stored user's role, with the "param" argument as the
 * id. Back is handled through EventBus, and a navigate request from the page opens the React
 * activity.
 */
package com.quadavel.driver.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.quadavel.driver.eventbus.BackEvent
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Page
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.ui.activity.Jump2ReactActivity
import com.quadavel.driver.utilities.SharedpreferenceUtil

import org.greenrobot.eventbus.EventBus

class GetOrderFragment : WebViewFragment() {
    /**
     * Back posts an empty BackEvent, and whatever subscribes to it decides what happens.
     */
    override fun back() {
        EventBus.getDefault().post(BackEvent(""))
    }

    override fun config() {
        super.config()
        val args = arguments
        val s = args?.getString("param")
        val any = SharedpreferenceUtil.getObjectValue("user", MutableMap::class.java)
        val role = any.get("roleId")
        // Role "4" gets the waybill-take route and role "3" the cargo-source route. Any other role
        // keeps the url left by super.config.
        if (role == "4")
            url = "file:///android_asset/h5/index.html#/waybill/take?id=${s}"
        else if (role == "3")
            url = "file:///android_asset/h5/index.html#cargoSource/order/get?id=${s}"
        // Every navigate request opens the React activity on "dWayBillPage" and replies success
        // with empty data.
        registCallBack(Js2Android.NAVIGATE) {
            val page = Gson().fromJson(it, Page::class.java)
            val bundle = Bundle()
            bundle.putString("page", "dWayBillPage")
            Jump2ReactActivity.startActivity(activity as AppCompatActivity, bundle)
            Response2Js(true, mapOf()).toJson()
        }
    }
}
