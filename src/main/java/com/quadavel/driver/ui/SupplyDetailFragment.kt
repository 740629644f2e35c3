package com.quadavel.driver.ui

import android.os.Bundle
import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Page
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.ui.activity.Jump2ReactActivity
import com.quadavel.driver.utilities.SharedpreferenceUtil

class SupplyDetailFragment : WebViewFragment() {

    override fun config() {
        super.config()
        val param = arguments?.getString("param")
        // "param" must hold a JSON object. Gson reads its numbers as Double, so a whole-number id is
        // written into the URL without its decimal part. A missing key is written as the text
        // null, and values are not URL-encoded.
        val paramMap: Map<*, *> = Gson().fromJson(param, Map::class.java)
        val id = paramMap["id"].let { if (it is Double && it % 1.0 == 0.0) it.toLong() else it }

        url =
            "file:///android_asset/h5/index.html#cargoSource/detail?id=${id}&canget=${paramMap["canget"]}"

        // Pick the add-car page for the user's role
        var jumpPage = ""
        // roleId is compared as text. Roles other than "4" and "3" keep the initial value.
        val role = SharedpreferenceUtil.getObjectValue("user", Map::class.java)["roleId"]
        if (role == "4") {
            jumpPage = "driverAddCarPage"
        } else if (role == "3") {
            jumpPage = "companyAddCarPage"
        }

        // jumpPage is captured once when config runs, so a later role change is not reflected. The
        // string returned here is the reply sent back to the page.
        registCallBack(Js2Android.NAVIGATE) {
            val page = Gson().fromJson(it, Page::class.java)
            val activity = App.activity
            if (activity != null) {
                val params = Bundle()
                // Only a "navigate" request gets the role page; any other request opens the
                // activity with an empty bundle.
                if (page.page == "navigate") {
                    params.putString("page", jumpPage)
                }
                Jump2ReactActivity.startActivity(activity, params)
            }
            // Success is reported even when App.activity was null and nothing opened.
            Response2Js(true, mapOf()).toJson()
        }
    }
}
