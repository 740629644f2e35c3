/*
 * Loads the car-binding list route of the bundled web app and answers the page's navigate calls by
 * starting a native React activity. The callback is registered in config after super.config() and
 * the url assignment, so it belongs to this fragment's page.
 */
package com.quadavel.driver.ui

import android.os.Bundle
import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.bridge.Js2Android
import com.quadavel.driver.bridge.Page
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.ui.activity.Jump2ReactActivity

class CarBindFragment : WebViewFragment() {
    override fun config() {
        super.config()
        url = "file:///android_asset/h5/index.html#/car/bind/list"
        // Opens the React add-car page, passing the car id from the page data when present
        registCallBack(Js2Android.NAVIGATE) {
            val page = Gson().fromJson(it, Page::class.java)
            App.activity?.let { activity ->
                val bundle = Bundle()
                // The "driverAddCarPage" value selects the driver variant of the add-car screen.
                bundle.putString("page", "driverAddCarPage")
                // If the data has no "id" key, toString on the null lookup stores the text "null".
                page.data?.let {data->
                    bundle.putString("id", data["id"].toString())
                }
                Jump2ReactActivity.startActivity(activity, bundle)
            }
            // The lambda's last expression is the reply, so the page gets success even when no
            // activity was available.
            Response2Js(true, mapOf()).toJson()
        }
    }
}
